/*
 * Entry point on the fragment component. HiltSupportFragment.inject() casts its component to this
 * type to inject the fields of an EditUserProfileFragment.
 */
package app.userprofile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditUserProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewEditUserProfileFragment_GeneratedInjector {
  void injectNewEditUserProfileFragment(EditUserProfileFragment newEditUserProfileFragment);
}
