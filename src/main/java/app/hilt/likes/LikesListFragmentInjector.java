/*
 * Hilt entry point on the fragment component whose inject fills a LikeListFragment's fields;
 * LikesListFragmentBase.inject reaches it by casting the fragment's component to this type.
 */
package app.hilt.likes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LikeListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LikesListFragmentInjector {
  void inject(LikeListFragment fragment);
}
