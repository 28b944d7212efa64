package app.notifications;

import app.feature.EventThrottle;
import com.weldatra.advodroid.cache.CacheManager;
import feed3.FeedActions;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationActionReceiverInjector {
    @InjectedFieldSignature("app.notifications.NotificationActionReceiver.cacheManager")
    public static void injectCacheManager(NotificationActionReceiver instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("app.notifications.NotificationActionReceiver.eventThrottle")
    public static void injectEventThrottle(NotificationActionReceiver instance, EventThrottle eventThrottle) {
        instance.eventThrottle = eventThrottle;
    }

    @InjectedFieldSignature("app.notifications.NotificationActionReceiver.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(NotificationActionReceiver instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.notifications.NotificationActionReceiver.feedActions")
    public static void injectFeedActions(NotificationActionReceiver instance, FeedActions feedActions) {
        instance.feedActions = feedActions;
    }
}
