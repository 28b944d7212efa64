package app.jobs.tasks;

import api.requests.SubmitContentService;
import injection.ConfigurationReader;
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
public final class SubmissionStatusJobInjector implements MembersInjector<SubmissionStatusJob> {
  private final Provider<SubmitContentService> submitContentServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ConfigurationReader> submissionTrackerProvider;

  public SubmissionStatusJobInjector(Provider<SubmitContentService> submitContentServiceProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ConfigurationReader> submissionTrackerProvider) {
    this.submitContentServiceProvider = submitContentServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.submissionTrackerProvider = submissionTrackerProvider;
  }

  public static MembersInjector<SubmissionStatusJob> create(Provider<SubmitContentService> submitContentServiceProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ConfigurationReader> submissionTrackerProvider) {
    return new SubmissionStatusJobInjector(submitContentServiceProvider, cacheManagerProvider, submissionTrackerProvider);
  }

  @Override
  public void injectMembers(SubmissionStatusJob instance) {
    injectSubmitContentService(instance, submitContentServiceProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectSubmissionTracker(instance, submissionTrackerProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionStatusJob.submitContentService")
  public static void injectSubmitContentService(SubmissionStatusJob instance, SubmitContentService submitContentService) {
    instance.submitContentService = submitContentService;
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionStatusJob.cacheManager")
  public static void injectCacheManager(SubmissionStatusJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("app.jobs.tasks.SubmissionStatusJob.submissionTracker")
  public static void injectSubmissionTracker(SubmissionStatusJob instance, ConfigurationReader submissionTracker) {
    instance.submissionTracker = submissionTracker;
  }
}
