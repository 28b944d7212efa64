/*
 * Entry point installed in the fragment component; HiltFragmentBase.inject casts the generated
 * component to this type and calls injectFragment on the fragment's first attach.
 */
package login.multitenant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultitenantLoginFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MultitenantLoginFragmentGeneratedInjector {
  void injectFragment(MultitenantLoginFragment multitenantLoginFragment);
}
