/*
 * Fills the `ProgramStore` field of a `ShareQrCodeBottomSheet` from a provider kept at
 * construction. The provider is asked once per `injectMembers` call.
 */
package app.hilt.qrcode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.cache2.ProgramStore;

@QualifierMetadata
@DaggerGenerated
public final class ShareQRCodeSheetMembersInjector implements MembersInjector<ShareQrCodeBottomSheet> {
  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public ShareQRCodeSheetMembersInjector(Provider<ProgramStore> programDataCacheManagerProvider) {
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  @Override
  public void injectMembers(ShareQrCodeBottomSheet instance) {
    // The value from the provider is assigned without checks, so whatever it returns, null
    // included, ends up in the field.
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  /**
   * The sheet is in this same package, so a package-private field is enough for this direct write.
   */
  @InjectedFieldSignature("app.hilt.qrcode.ShareQrCodeBottomSheet.programDataCacheManager")
  public static void injectProgramDataCacheManager(ShareQrCodeBottomSheet instance,
      ProgramStore mProgramDataCacheManager) {
    instance.programDataCacheManager = mProgramDataCacheManager;
  }
}
