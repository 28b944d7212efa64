package app.assistant5;

import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AssistantContentMembersInjector implements MembersInjector<AssistantContentActivity> {

    @InjectedFieldSignature("com.weldatra.advodroid.assistant.AssistantContentActivity.cacheManager")
    public static void injectCacheManager(AssistantContentActivity instance,
        CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }
}
