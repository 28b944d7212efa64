package app.video;

import app.cache2.FeedCache;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import feed3.FeedRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VideoPlayerActivityMembersInjector {
    @InjectedFieldSignature("com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity.feedCache")
    public static void injectFeedCache(VideoPlayerActivity instance, FeedCache feedCache) {
        instance.feedCache = feedCache;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity.feedRepositoryImpl")
    public static void injectFeedRepositoryImpl(VideoPlayerActivity instance, FeedRepositoryImpl feedRepositoryImpl) {
        instance.feedRepositoryImpl = feedRepositoryImpl;
    }
}
