package app.feedactions;

import feed3.FeedRepository;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FeedActionHandlerInjector {
    @InjectedFieldSignature("app.feedactions.FeedActionHandler.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(FeedActionHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.feedactions.FeedActionHandler.feedRepository")
    public static void injectFeedRepository(FeedActionHandler instance, FeedRepository feedRepository) {
        instance.feedRepository = feedRepository;
    }
}
