/*
 * Fills six dependency fields of an UploadVideoJob from Dagger providers: the submit service, the
 * content requests, the cache manager, the job repository, the channel cache and the configuration
 * reader. The constructor only stores the providers, in the same order as its parameters.
 * injectMembers calls get() on each provider in that order and passes the value to the matching
 * static setter, which assigns the job's field directly. Because the setters are public and
 * static, a single field can also be set without the full injection. Adding a dependency means
 * adding a provider field, a constructor parameter, a setter and a line in injectMembers.
 */
package app.imageupload;

import com.weldatra.advodroid.cache.CacheManager;

import api.requests.ContentRequests;
import api.requests.SubmitContentService;

import app.cache2.ChannelCache;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import injection.ConfigurationReader;

import javax.inject.Provider;

import uploadcontent.JobRepository;

@DaggerGenerated
@QualifierMetadata
public final class UploadVideoJobMembersInjector implements MembersInjector<UploadVideoJob> {
  /**
   * Each call fetches fresh values from the providers; nothing is cached in this injector between
   * calls.
   */
  @Override
  public void injectMembers(UploadVideoJob instance) {
    injectSubmitContentService(instance, this.submitContentServiceProvider.get());
    injectContentService(instance, this.contentServiceProvider.get());
    injectCacheManager(instance, this.mCacheManagerProvider.get());
    injectJobRepository(instance, this.jobRepositoryProvider.get());
    injectChannelManager(instance, this.channelManagerProvider.get());
    injectConfigurationReader(instance, this.configurationReaderProvider.get());
  }

  /**
   * Each provider field matches one setter below, and all are final and set once in the
   * constructor.
   */
  private final Provider<SubmitContentService> submitContentServiceProvider;

  private final Provider<ContentRequests> contentServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<JobRepository> jobRepositoryProvider;

  private final Provider<ChannelCache> channelManagerProvider;

  private final Provider<ConfigurationReader> configurationReaderProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public UploadVideoJobMembersInjector(Provider<SubmitContentService> submitContentServiceProvider,
      Provider<ContentRequests> contentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<ChannelCache> channelManagerProvider,
      Provider<ConfigurationReader> configurationReaderProvider) {
    this.submitContentServiceProvider = submitContentServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.configurationReaderProvider = configurationReaderProvider;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadVideoJob.mSubmitContentService")
  public static void injectSubmitContentService(UploadVideoJob instance,
      SubmitContentService submitContentService) {
    instance.mSubmitContentService = submitContentService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadVideoJob.mContentService")
  public static void injectContentService(UploadVideoJob instance,
      ContentRequests contentService) {
    instance.mContentService = contentService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadVideoJob.mCacheManager")
  public static void injectCacheManager(UploadVideoJob instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadVideoJob.mJobRepository")
  public static void injectJobRepository(UploadVideoJob instance,
      JobRepository jobRepository) {
    instance.mJobRepository = jobRepository;
  }

  /**
   * Unlike the m-prefixed fields above, this field is named channelManager, and the value it takes
   * is a ChannelCache.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadVideoJob.channelManager")
  public static void injectChannelManager(UploadVideoJob instance,
      ChannelCache channelManager) {
    instance.channelManager = channelManager;
  }

  /**
   * The last field set by injectMembers; it is named configurationReader, without the m prefix.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UploadVideoJob.configurationReader")
  public static void injectConfigurationReader(UploadVideoJob instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
