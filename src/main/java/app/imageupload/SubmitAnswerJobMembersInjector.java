/*
 * Fills three dependency fields of a SubmitAnswerJob from Dagger providers. The constructor only
 * stores one Provider per dependency. injectMembers then calls get() on each one, in the order
 * auth requests, program API, feed repository, and passes the value to the matching static setter,
 * which assigns the job's field directly. Each static setter can also be called by itself to set
 * one field.
 */
package app.imageupload;

import api.requests.AuthRequests;
import api.requests.ProgramApi;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import feed3.FeedRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SubmitAnswerJobMembersInjector implements MembersInjector<SubmitAnswerJob> {
  /**
   * Values are fetched from the providers here, at injection time, not in the constructor, so each
   * call gets whatever instance the provider yields at that moment.
   */
  @Override
  public void injectMembers(SubmitAnswerJob instance) {
    injectAuthenticationService(instance, this.authenticationServiceProvider.get());
    injectUserActionService(instance, this.userActionServiceProvider.get());
    injectFeedRepository(instance, this.feedRepositoryProvider.get());
  }

  private final Provider<AuthRequests> authenticationServiceProvider;

  private final Provider<ProgramApi> userActionServiceProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public SubmitAnswerJobMembersInjector(Provider<AuthRequests> authenticationServiceProvider,
      Provider<ProgramApi> userActionServiceProvider,
      Provider<FeedRepository> feedRepositoryProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.userActionServiceProvider = userActionServiceProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  /**
   * Assigns straight to submitAnswerService, so that field must be visible from this package.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.SubmitAnswerJob.mAuthenticationService")
  public static void injectAuthenticationService(SubmitAnswerJob instance,
      AuthRequests authenticationService) {
    instance.submitAnswerService = authenticationService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.SubmitAnswerJob.mUserActionService")
  public static void injectUserActionService(SubmitAnswerJob instance,
      ProgramApi userActionService) {
    instance.userActionService = userActionService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.SubmitAnswerJob.mFeedRepository")
  public static void injectFeedRepository(SubmitAnswerJob instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
