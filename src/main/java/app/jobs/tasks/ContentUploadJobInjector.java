package app.jobs.tasks;

import api.requests.ContentRequests;
import api.requests.SubmitContentService;
import app.cache2.ChannelCache;
import injection.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import uploadcontent.JobRepository;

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
public final class ContentUploadJobInjector implements MembersInjector<ContentUploadJob> {
  private final Provider<SubmitContentService> submitContentServiceProvider;

  private final Provider<ContentRequests> contentRequestsProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<JobRepository> jobRepositoryProvider;

  private final Provider<ChannelCache> channelCacheProvider;

  private final Provider<ConfigurationReader> submissionTrackerProvider;

  public ContentUploadJobInjector(Provider<SubmitContentService> submitContentServiceProvider,
      Provider<ContentRequests> contentRequestsProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<ChannelCache> channelCacheProvider,
      Provider<ConfigurationReader> submissionTrackerProvider) {
    this.submitContentServiceProvider = submitContentServiceProvider;
    this.contentRequestsProvider = contentRequestsProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.channelCacheProvider = channelCacheProvider;
    this.submissionTrackerProvider = submissionTrackerProvider;
  }

  public static MembersInjector<ContentUploadJob> create(Provider<SubmitContentService> submitContentServiceProvider,
      Provider<ContentRequests> contentRequestsProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<ChannelCache> channelCacheProvider,
      Provider<ConfigurationReader> submissionTrackerProvider) {
    return new ContentUploadJobInjector(submitContentServiceProvider, contentRequestsProvider, cacheManagerProvider, jobRepositoryProvider, channelCacheProvider, submissionTrackerProvider);
  }

  @Override
  public void injectMembers(ContentUploadJob instance) {
    injectSubmitContentService(instance, submitContentServiceProvider.get());
    injectContentRequests(instance, contentRequestsProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
    injectChannelCache(instance, channelCacheProvider.get());
    injectSubmissionTracker(instance, submissionTrackerProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.ContentUploadJob.submitContentService")
  public static void injectSubmitContentService(ContentUploadJob instance, SubmitContentService submitContentService) {
    instance.submitContentService = submitContentService;
  }

  @InjectedFieldSignature("app.jobs.tasks.ContentUploadJob.contentRequests")
  public static void injectContentRequests(ContentUploadJob instance, ContentRequests contentRequests) {
    instance.contentRequests = contentRequests;
  }

  @InjectedFieldSignature("app.jobs.tasks.ContentUploadJob.cacheManager")
  public static void injectCacheManager(ContentUploadJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("app.jobs.tasks.ContentUploadJob.jobRepository")
  public static void injectJobRepository(ContentUploadJob instance, JobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }

  @InjectedFieldSignature("app.jobs.tasks.ContentUploadJob.channelCache")
  public static void injectChannelCache(ContentUploadJob instance, ChannelCache channelCache) {
    instance.channelCache = channelCache;
  }

  @InjectedFieldSignature("app.jobs.tasks.ContentUploadJob.submissionTracker")
  public static void injectSubmissionTracker(ContentUploadJob instance, ConfigurationReader submissionTracker) {
    instance.submissionTracker = submissionTracker;
  }
}
