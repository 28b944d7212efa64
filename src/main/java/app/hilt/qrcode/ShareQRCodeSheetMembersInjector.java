package app.hilt.qrcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.cache2.ProgramStore;

@QualifierMetadata
@DaggerGenerated
public final class ShareQRCodeSheetMembersInjector implements MembersInjector<ShareQRCodeBottomSheet> {
  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public ShareQRCodeSheetMembersInjector(Provider<ProgramStore> programDataCacheManagerProvider) {
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  @Override
  public void injectMembers(ShareQRCodeBottomSheet instance) {
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.qrcode.ShareQRCodeBottomSheet.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(ShareQRCodeBottomSheet instance,
      ProgramStore mProgramDataCacheManager) {
    instance.mProgramDataCacheManager = mProgramDataCacheManager;
  }
}
