/*
 * Declares the Hilt entry point in the fragment component that HiltFragment.injectFragment calls
 * to inject a TrimVideoFragment's members.
 */
package app.trimvideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrimVideoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TrimVideoFragmentEntryPoint {
  void injectTrimVideoFragment(TrimVideoFragment fragment);
}
