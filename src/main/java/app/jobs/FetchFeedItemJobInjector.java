package app.jobs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import feed3.FeedRepository;

@DaggerGenerated
@QualifierMetadata
public final class FetchFeedItemJobInjector implements MembersInjector<FetchFeedItemJob> {
  @InjectedFieldSignature("com.weldatra.advodroid.job.misc.FetchFeedItemJob.mFeedRepository")
  public static void injectFeedRepository(FetchFeedItemJob instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
