/*
 * Fills the three dependency fields of a DeeplinkHandler from Dagger providers. The constructor
 * keeps one provider per field. injectMembers fetches a value from each provider in turn and
 * passes it to the matching static setter, which assigns the handler field directly.
 */
package app.deeplink;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import assistant.AssistantRepository;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class DeeplinkHandlerMembersInjector implements MembersInjector<DeeplinkHandler> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ApiJobManagerHandler> jobManagerHandlerProvider;

  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public DeeplinkHandlerMembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<ApiJobManagerHandler> jobManagerHandlerProvider,
      Provider<AssistantRepository> assistantRepositoryProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.jobManagerHandlerProvider = jobManagerHandlerProvider;
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  /**
   * Fields are set in this order: cache manager, job manager handler, then assistant repository.
   * If a provider throws, the later fields remain unset.
   */
  @Override
  public void injectMembers(DeeplinkHandler instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
    injectJobManagerHandler(instance, jobManagerHandlerProvider.get());
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  /**
   * Direct assignment requires the handler field to be accessible from this package. The static
   * form lets a single field be set without an injector instance.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.DeeplinkHandler.mCacheManager")
  public static void injectCacheManager(DeeplinkHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.DeeplinkHandler.mJobManagerHandler")
  public static void injectJobManagerHandler(DeeplinkHandler instance,
      ApiJobManagerHandler jobManagerHandler) {
    instance.jobManagerHandler = jobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.deeplinking.DeeplinkHandler.assistantRepository")
  public static void injectAssistantRepository(DeeplinkHandler instance,
      AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
