/*
 * Hilt entry point on the fragment component: calling inject2 hands an AssistantLandingFragment to
 * the component so its injected fields get filled.
 */
package app.feature.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantLandingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantLandingFragmentInjector {
  /**
   * Call after the fragment is attached, before anything reads mCacheManager.
   */
  void inject2(AssistantLandingFragment assistantLandingFragment);
}
