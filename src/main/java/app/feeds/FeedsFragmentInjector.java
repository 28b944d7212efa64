/*
 * Declares the entry point that a fragment-scoped Hilt component exposes so a FeedsFragment
 * instance can have its fields injected.
 */
package app.feeds;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FeedsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedsFragmentInjector {
  void injectFeedsFragment(FeedsFragment feedsFragment);
}
