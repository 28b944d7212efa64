package app.feedupdate;

import app.feed.data.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FeedDataUpdaterInjector {
    @InjectedFieldSignature("app.feedupdate.FeedDataUpdater.feedDataRepository")
    public static void injectFeedDataRepository(FeedDataUpdater instance, FeedRepository feedDataRepository) {
        instance.feedDataRepository = feedDataRepository;
    }
}
