package app.jobs.tasks;

import api.requests.AssistantService;
import app.assistant3.AssistantRepository;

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
public final class AssistantSyncJobInjector implements MembersInjector<AssistantSyncJob> {
  private final Provider<AssistantService> assistantServiceProvider;

  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public AssistantSyncJobInjector(Provider<AssistantService> assistantServiceProvider,
      Provider<AssistantRepository> assistantRepositoryProvider) {
    this.assistantServiceProvider = assistantServiceProvider;
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  public static MembersInjector<AssistantSyncJob> create(Provider<AssistantService> assistantServiceProvider,
      Provider<AssistantRepository> assistantRepositoryProvider) {
    return new AssistantSyncJobInjector(assistantServiceProvider, assistantRepositoryProvider);
  }

  @Override
  public void injectMembers(AssistantSyncJob instance) {
    injectAssistantService(instance, assistantServiceProvider.get());
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.AssistantSyncJob.assistantService")
  public static void injectAssistantService(AssistantSyncJob instance, AssistantService assistantService) {
    instance.assistantService = assistantService;
  }

  @InjectedFieldSignature("app.jobs.tasks.AssistantSyncJob.assistantRepository")
  public static void injectAssistantRepository(AssistantSyncJob instance, AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
