package app.assistant.data;

import assistant.AssistantRepository;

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
public final class AssistantResourcesPageKeyedDataSourceMembersInjector implements MembersInjector<AssistantResourcesPageKeyedDataSource> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public AssistantResourcesPageKeyedDataSourceMembersInjector(Provider<AssistantRepository> assistantRepositoryProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  public static MembersInjector<AssistantResourcesPageKeyedDataSource> create(Provider<AssistantRepository> assistantRepositoryProvider) {
    return new AssistantResourcesPageKeyedDataSourceMembersInjector(assistantRepositoryProvider);
  }

  @Override
  public void injectMembers(AssistantResourcesPageKeyedDataSource instance) {
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.assistant.data.AssistantResourcesPageKeyedDataSource.assistantRepository")
  public static void injectAssistantRepository(AssistantResourcesPageKeyedDataSource instance, AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
