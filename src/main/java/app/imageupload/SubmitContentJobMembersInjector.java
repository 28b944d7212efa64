/*
 * Fills the three dependency fields of a SubmitContentJob from Dagger providers: the submit
 * service, the cache manager and the configuration reader. The constructor only stores the
 * providers. injectMembers calls get() on each one, in that order, and hands the value to the
 * matching static setter, which assigns the job's field directly. SubmitContentJob reads all three
 * in onRun and in its success path, so they must be set before those run.
 */
package app.imageupload;

import com.weldatra.advodroid.cache.CacheManager;

import api.requests.SubmitContentService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import injection.ConfigurationReader;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SubmitContentJobMembersInjector implements MembersInjector<SubmitContentJob> {
  /**
   * Providers are queried at injection time, one get() per field per call.
   */
  @Override
  public void injectMembers(SubmitContentJob instance) {
    injectSubmitContentService(instance, this.submitContentServiceProvider.get());
    injectCacheManager(instance, this.mCacheManagerProvider.get());
    injectConfigurationReader(instance, this.configurationReaderProvider.get());
  }

  /**
   * One provider per injected field, kept for the lifetime of this injector.
   */
  private final Provider<SubmitContentService> submitContentServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ConfigurationReader> configurationReaderProvider;

  public SubmitContentJobMembersInjector(
      Provider<SubmitContentService> submitContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ConfigurationReader> configurationReaderProvider) {
    this.submitContentServiceProvider = submitContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.configurationReaderProvider = configurationReaderProvider;
  }

  /**
   * Writes the service that SubmitContentJob.onRun uses to send the submission.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.SubmitContentJob.mSubmitContentService")
  public static void injectSubmitContentService(SubmitContentJob instance,
      SubmitContentService submitContentService) {
    instance.mSubmitContentService = submitContentService;
  }

  /**
   * Writes the cache that buildResultMessage uses to look up channel names.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.SubmitContentJob.mCacheManager")
  public static void injectCacheManager(SubmitContentJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  /**
   * Writes the reader that onRun passes along with the model to the submit service.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.SubmitContentJob.mConfigurationReader")
  public static void injectConfigurationReader(SubmitContentJob instance,
      ConfigurationReader configurationReader) {
    instance.mConfigurationReader = configurationReader;
  }
}
