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
public final class AssistantServicesPageKeyedDataSourceMembersInjector implements MembersInjector<AssistantServicesPageKeyedDataSource> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public AssistantServicesPageKeyedDataSourceMembersInjector(Provider<AssistantRepository> assistantRepositoryProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  public static MembersInjector<AssistantServicesPageKeyedDataSource> create(Provider<AssistantRepository> assistantRepositoryProvider) {
    return new AssistantServicesPageKeyedDataSourceMembersInjector(assistantRepositoryProvider);
  }

  @Override
  public void injectMembers(AssistantServicesPageKeyedDataSource instance) {
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.assistant.data.AssistantServicesPageKeyedDataSource.assistantRepository")
  public static void injectAssistantRepository(AssistantServicesPageKeyedDataSource instance, AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
