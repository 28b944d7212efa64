package app.hilt.qrcode;

import app.cache2.ProgramStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class ShareQrCodeBottomSheetInjector implements MembersInjector<ShareQrCodeBottomSheet> {
  private final Provider<ProgramStore> programStoreProvider;

  public ShareQrCodeBottomSheetInjector(Provider<ProgramStore> programStoreProvider) {
    this.programStoreProvider = programStoreProvider;
  }

  public static MembersInjector<ShareQrCodeBottomSheet> create(Provider<ProgramStore> programStoreProvider) {
    return new ShareQrCodeBottomSheetInjector(programStoreProvider);
  }

  @Override
  public void injectMembers(ShareQrCodeBottomSheet instance) {
    injectProgramStore(instance, programStoreProvider.get());
  }

  @InjectedFieldSignature("app.hilt.qrcode.ShareQrCodeBottomSheet.programDataCacheManager")
  public static void injectProgramStore(ShareQrCodeBottomSheet instance, ProgramStore programStore) {
    instance.programDataCacheManager = programStore;
  }
}
