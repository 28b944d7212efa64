/*
 * Sets the ContentRequests dependency on LikeListFragment through the static injectContentService,
 * the only usable path here because injectMembers cannot be called.
 */
package app.hilt.likes;

import api.requests.ContentRequests;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LikesListFragment_MembersInjector implements MembersInjector<LikeListFragment> {
  @Override
  public void injectMembers(LikeListFragment instance) {
    // Not supported by this injector; only the static method below is available.
    throw new AbstractMethodError();
  }

  @InjectedFieldSignature("app.hilt.likes.LikeListFragment.mContentService")
  public static void injectContentService(LikeListFragment instance,
      ContentRequests contentService) {
    // Direct field write with no null check, so mContentService must be visible to this package.
    instance.mContentService = contentService;
  }
}
