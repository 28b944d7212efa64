package app.contentactions;

import api.requests.ContentRequests;
import app.feature.EventThrottle;
import com.weldatra.advodroid.cache.CacheManager;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContentActionsFragmentInjector {
    @InjectedFieldSignature("app.contentactions.ContentActionsFragment.cacheManager")
    public static void injectCacheManager(ContentActionsFragment instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("app.contentactions.ContentActionsFragment.eventThrottle")
    public static void injectEventThrottle(ContentActionsFragment instance, EventThrottle eventThrottle) {
        instance.eventThrottle = eventThrottle;
    }

    @InjectedFieldSignature("app.contentactions.ContentActionsFragment.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(ContentActionsFragment instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.contentactions.ContentActionsFragment.contentRequests")
    public static void injectContentRequests(ContentActionsFragment instance, ContentRequests contentRequests) {
        instance.contentRequests = contentRequests;
    }
}
