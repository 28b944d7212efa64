package submit;

import app.submit.preferences.SubmitPreferencesBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubmitPreferencesBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SubmitPreferencesFragmentEntryPoint {
  void injectIntoSubmitPreferencesBottomSheet(SubmitPreferencesBottomSheet fragment);
}
