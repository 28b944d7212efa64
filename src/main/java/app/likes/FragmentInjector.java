/*
 * Declares the entry point a Hilt fragment component exposes so an OverflowMenuBottomSheet can
 * have its fields injected on demand.
 */
package app.likes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OverflowMenuBottomSheet.class
)
@GeneratedEntryPoint
public interface FragmentInjector {
  void inject(OverflowMenuBottomSheet fragment);
}
