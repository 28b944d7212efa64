package app.hilt.likes;

import api.requests.ContentRequests;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  @Override
  public void injectMembers(LikesListFragment instance) {
    // Not supported by this injector; only the static method below is available.
    throw new AbstractMethodError();
  }

  @InjectedFieldSignature("com.weldatra.advodroid.contentlists.fragment.LikesListFragment.mContentService")
  public static void injectContentService(LikesListFragment instance,
      ContentRequests contentService) {
    instance.contentService = contentService;
  }
}
