package app.assistant.data;

import assistant.AssistantRepository;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class AssistantPageListDataSourceMembersInjector implements MembersInjector<AssistantPageListDataSource> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public AssistantPageListDataSourceMembersInjector(Provider<AssistantRepository> assistantRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<AssistantPageListDataSource> create(Provider<AssistantRepository> assistantRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new AssistantPageListDataSourceMembersInjector(assistantRepositoryProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(AssistantPageListDataSource instance) {
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("app.assistant.data.AssistantPageListDataSource.assistantRepository")
  public static void injectAssistantRepository(AssistantPageListDataSource instance, AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }

  @InjectedFieldSignature("app.assistant.data.AssistantPageListDataSource.cacheManager")
  public static void injectCacheManager(AssistantPageListDataSource instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
