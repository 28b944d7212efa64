/*
 * Declares a Hilt entry point in the fragment component whose single method injects dependencies
 * into a ContentDeepLinkDialogFragment.
 */
package app.deeplink;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContentDeepLinkDialogFragment.class
)
public interface ContentDeepLinkDialogFragmentEntryPoint {
  void injectFragment(ContentDeepLinkDialogFragment fragment);
}
