package app.assistant.actions;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AssistantSearchFragmentMembersInjector implements MembersInjector<AssistantSearchFragment> {
  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment.cacheManager")
  public static void injectCacheManager(AssistantSearchFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
