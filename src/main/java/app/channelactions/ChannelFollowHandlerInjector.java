package app.channelactions;

import app.channel2.SolsaRelRepository;
import app.feature.EventThrottle;
import com.weldatra.advodroid.cache.CacheManager;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChannelFollowHandlerInjector {
    @InjectedFieldSignature("app.channelactions.ChannelFollowHandler.eventThrottle")
    public static void injectEventThrottle(ChannelFollowHandler instance, EventThrottle eventThrottle) {
        instance.eventThrottle = eventThrottle;
    }

    @InjectedFieldSignature("app.channelactions.ChannelFollowHandler.cacheManager")
    public static void injectCacheManager(ChannelFollowHandler instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("app.channelactions.ChannelFollowHandler.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(ChannelFollowHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.channelactions.ChannelFollowHandler.solsaRelRepository")
    public static void injectSolsaRelRepository(ChannelFollowHandler instance, SolsaRelRepository solsaRelRepository) {
        instance.solsaRelRepository = solsaRelRepository;
    }
}
