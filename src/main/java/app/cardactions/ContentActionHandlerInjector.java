package app.cardactions;

import feed3.FeedRepository;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContentActionHandlerInjector {
    @InjectedFieldSignature("app.cardactions.ContentActionHandler.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(ContentActionHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.cardactions.ContentActionHandler.feedRepository")
    public static void injectFeedRepository(ContentActionHandler instance, FeedRepository feedRepository) {
        instance.feedRepository = feedRepository;
    }
}
