/*
 * Dagger members injector for AcknowledgeNotificationJob. injectMembers leaves the instance
 * unchanged, while each static method writes one dependency straight into the job's public field.
 */
package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.ProgramApi;

import feed3.FeedActions;
import feed3.FeedRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class AcknowledgeNotificationJobInjector implements MembersInjector<AcknowledgeNotificationJob> {
  // Empty body: calling this sets none of the job's fields.
  @Override
  public void injectMembers(AcknowledgeNotificationJob instance) {
  }

  // Writes the FeedActions dependency. The signature string names the field it targets.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob.feedRepository")
  public static void injectFeedRepository(AcknowledgeNotificationJob instance,
      FeedActions feedRepository) {
    instance.feedRepository = feedRepository;
  }

  // Writes the transient FeedRepository that acknowledgeFeeds uses.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob.mFeedRepository")
  public static void injectMFeedRepository(AcknowledgeNotificationJob instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.AcknowledgeNotificationJob.mUserActionService")
  public static void injectUserActionService(AcknowledgeNotificationJob instance,
      ProgramApi userActionService) {
    instance.mUserActionService = userActionService;
  }
}
