/*
 * Dagger members injector for LikeContentJob. injectMembers sets nothing, and each static method
 * writes one of the job's two transient fields.
 */
package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.ProgramApi;

import feed3.FeedRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class LikeContentJobInjector implements MembersInjector<LikeContentJob> {
  // No-op: the job keeps whatever values its fields already hold.
  @Override
  public void injectMembers(LikeContentJob instance) {
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.LikeContentJob.mFeedRepository")
  public static void injectFeedRepository(LikeContentJob instance, FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.LikeContentJob.mUserActionService")
  public static void injectUserActionService(LikeContentJob instance, ProgramApi userActionService)
      {
    instance.mUserActionService = userActionService;
  }
}
