package app.jobs.tasks;

import api.requests.SubmitContentService;
import feed3.FeedRepository;
import injection.ConfigurationReader;
import feed3.FeedActions;
import jobqueue.ApiJobManagerHandler;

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
public final class SubmissionActionJobInjector implements MembersInjector<SubmissionActionJob> {
  private final Provider<SubmitContentService> submitContentServiceProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<ConfigurationReader> submissionTrackerProvider;

  private final Provider<FeedActions> feedActionsProvider;

  public SubmissionActionJobInjector(Provider<SubmitContentService> submitContentServiceProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<ConfigurationReader> submissionTrackerProvider,
      Provider<FeedActions> feedActionsProvider) {
    this.submitContentServiceProvider = submitContentServiceProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.submissionTrackerProvider = submissionTrackerProvider;
    this.feedActionsProvider = feedActionsProvider;
  }

  public static MembersInjector<SubmissionActionJob> create(Provider<SubmitContentService> submitContentServiceProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<ConfigurationReader> submissionTrackerProvider,
      Provider<FeedActions> feedActionsProvider) {
    return new SubmissionActionJobInjector(submitContentServiceProvider, feedRepositoryProvider, apiJobManagerHandlerProvider, submissionTrackerProvider, feedActionsProvider);
  }

  @Override
  public void injectMembers(SubmissionActionJob instance) {
    injectSubmitContentService(instance, submitContentServiceProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectSubmissionTracker(instance, submissionTrackerProvider.get());
    injectFeedActions(instance, feedActionsProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionActionJob.submitContentService")
  public static void injectSubmitContentService(SubmissionActionJob instance, SubmitContentService submitContentService) {
    instance.submitContentService = submitContentService;
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionActionJob.feedRepository")
  public static void injectFeedRepository(SubmissionActionJob instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionActionJob.apiJobManagerHandler")
  public static void injectApiJobManagerHandler(SubmissionActionJob instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionActionJob.submissionTracker")
  public static void injectSubmissionTracker(SubmissionActionJob instance, ConfigurationReader submissionTracker) {
    instance.submissionTracker = submissionTracker;
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionActionJob.feedActions")
  public static void injectFeedActions(SubmissionActionJob instance, FeedActions feedActions) {
    instance.feedActions = feedActions;
  }
}
