package login.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PasswordLoginIdentityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PasswordLoginIdentityFragmentEntryPoint {
  void injectIntoPasswordLoginIdentityFragment(PasswordLoginIdentityFragment fragment);
}
