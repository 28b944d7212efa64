package app.feedviews;

import feed3.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FeedItemPresenterInjector {
    @InjectedFieldSignature("app.feedviews.FeedItemPresenter.feedRepository")
    public static void injectFeedRepository(FeedItemPresenter instance, FeedRepository feedRepository) {
        instance.feedRepository = feedRepository;
    }
}
