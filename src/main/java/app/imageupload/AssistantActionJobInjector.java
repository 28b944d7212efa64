/*
 * Dagger members injector for AssistantActionJob. injectMembers does nothing, and each static
 * method writes one dependency straight into the job's transient field.
 */
package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.AssistantService;

import assistant.AssistantRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class AssistantActionJobInjector implements MembersInjector<AssistantActionJob> {
  // No fields are set by this call.
  @Override
  public void injectMembers(AssistantActionJob instance) {
  }

  // Assigns the repository that the success callbacks save messages into.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.AssistantActionJob.mAssistantRepository")
  public static void injectAssistantRepository(AssistantActionJob instance,
      AssistantRepository assistantRepository) {
    instance.mAssistantRepository = assistantRepository;
  }

  // Assigns the service that onRun uses for both request kinds.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.AssistantActionJob.mAssistantService")
  public static void injectAssistantService(AssistantActionJob instance,
      AssistantService assistantService) {
    instance.mAssistantService = assistantService;
  }
}
