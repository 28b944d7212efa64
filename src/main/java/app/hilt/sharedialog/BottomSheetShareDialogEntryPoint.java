/*
 * Declares the injection method for BottomSheetShareDialog in the fragment component;
 * ShareSheetHiltBase casts its generated component to this type to inject.
 */
package app.hilt.sharedialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = BottomSheetShareDialog.class
)
public interface BottomSheetShareDialogEntryPoint {

  void injectBottomSheetShareDialog(BottomSheetShareDialog injectee);
}
