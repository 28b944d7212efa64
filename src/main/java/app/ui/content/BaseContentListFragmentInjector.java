/*
 * Hilt entry point on the fragment component: calling inject hands a BaseContentListFragment to
 * the component so its fields get filled.
 */
package app.ui.content;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseContentListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseContentListFragmentInjector {
  /**
   * Call before the fragment uses cacheManager, typically once it is attached.
   */
  void inject(BaseContentListFragment baseContentListFragment);
}
