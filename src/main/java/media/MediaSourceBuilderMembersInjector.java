package media;

import app.cache2.FeedCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MediaSourceBuilderMembersInjector {
    @InjectedFieldSignature("media.MediaSourceBuilder.feedCache")
    public static void injectFeedCache(MediaSourceBuilder instance, FeedCache feedCache) {
        instance.feedCache = feedCache;
    }
}
