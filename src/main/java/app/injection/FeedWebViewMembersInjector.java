/*
 * Sets the feedRepository field of a FeedWebViewActivity. injectMembers takes one
 * FeedRepositoryImpl from the stored provider and passes it to the static setter, which can also
 * be called directly with an existing instance.
 */
package app.injection;

import com.weldatra.advodroid.activity.FeedWebViewActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import feed3.FeedRepositoryImpl;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedWebViewMembersInjector implements MembersInjector<FeedWebViewActivity> {
  private final Provider<FeedRepositoryImpl> feedRepositoryProvider;

  public FeedWebViewMembersInjector(Provider<FeedRepositoryImpl> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  @Override
  public void injectMembers(FeedWebViewActivity instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.activity.FeedWebViewActivity.feedRepository")
  public static void injectFeedRepository(FeedWebViewActivity instance, FeedRepositoryImpl feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
