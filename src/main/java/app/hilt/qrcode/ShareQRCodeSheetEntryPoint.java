/*
 * Declares the fragment-component entry point that `HiltFragmentBase.inject()` casts its generated
 * component to when injecting a `ShareQrCodeBottomSheet`.
 */
package app.hilt.qrcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = ShareQrCodeBottomSheet.class
)
public interface ShareQRCodeSheetEntryPoint {

  void injectShareSheet(ShareQrCodeBottomSheet injectee);
}
