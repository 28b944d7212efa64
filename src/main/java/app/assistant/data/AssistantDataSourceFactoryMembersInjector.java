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
public final class AssistantDataSourceFactoryMembersInjector implements MembersInjector<AssistantDataSourceFactory> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public AssistantDataSourceFactoryMembersInjector(Provider<AssistantRepository> assistantRepositoryProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  public static MembersInjector<AssistantDataSourceFactory> create(Provider<AssistantRepository> assistantRepositoryProvider) {
    return new AssistantDataSourceFactoryMembersInjector(assistantRepositoryProvider);
  }

  @Override
  public void injectMembers(AssistantDataSourceFactory instance) {
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.assistant.data.AssistantDataSourceFactory.assistantRepository")
  public static void injectAssistantRepository(AssistantDataSourceFactory instance, AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
