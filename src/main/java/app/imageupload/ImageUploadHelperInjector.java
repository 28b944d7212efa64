/*
 * Dagger members injector that fills five dependencies of an ImageUploadJob from providers held
 * since construction. On each call, injectMembers asks every provider once, in a fixed order, and
 * hands the value to a static setter that writes one field. The static setters are public and can
 * also set a single field on their own.
 */
package app.imageupload;

import javax.inject.Provider;

import com.weldatra.advodroid.cache.CacheManager;

import api.requests.ContentRequests;
import api.requests.ProgramApi;
import api.requests.SubmitContentService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import uploadcontent.JobRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class ImageUploadHelperInjector implements MembersInjector<ImageUploadJob> {
  // The providers are stored rather than their values, so each injectMembers call gets whatever
  // the provider returns at that moment, which may or may not be a fresh instance.
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ContentRequests> contentServiceProvider;

  private final Provider<JobRepository> jobRepositoryProvider;

  private final Provider<SubmitContentService> submitContentServiceProvider;

  private final Provider<ProgramApi> userActionServiceProvider;

  // Keeps the five providers. None of them is called until injectMembers runs.
  public ImageUploadHelperInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<ContentRequests> contentServiceProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<SubmitContentService> submitContentServiceProvider,
      Provider<ProgramApi> userActionServiceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.submitContentServiceProvider = submitContentServiceProvider;
    this.userActionServiceProvider = userActionServiceProvider;
  }

  // Static factory that builds the injector exactly as the constructor does.
  public static MembersInjector<ImageUploadJob> create(Provider<CacheManager> cacheManagerProvider,
      Provider<ContentRequests> contentServiceProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<SubmitContentService> submitContentServiceProvider,
      Provider<ProgramApi> userActionServiceProvider) {
    return new ImageUploadHelperInjector(cacheManagerProvider, contentServiceProvider, jobRepositoryProvider, submitContentServiceProvider, userActionServiceProvider);
  }

  // Order: cache manager, content service, job repository, submit service, user action service. If
  // a get() throws, the earlier fields are already set and the later ones are left as they were.
  @Override
  public void injectMembers(ImageUploadJob instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
    injectContentService(instance, contentServiceProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
    injectSubmitContentService(instance, submitContentServiceProvider.get());
    injectUserActionService(instance, userActionServiceProvider.get());
  }


  // Replaces any CacheManager already held by the job.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ImageUploadHelper.mCacheManager")
  public static void injectCacheManager(ImageUploadJob instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  // Writes the ContentRequests instance into mContentService.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ImageUploadHelper.mContentService")
  public static void injectContentService(ImageUploadJob instance, ContentRequests contentService)
      {
    instance.mContentService = contentService;
  }

  // Writes the JobRepository into mJobRepository.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ImageUploadHelper.mJobRepository")
  public static void injectJobRepository(ImageUploadJob instance, JobRepository jobRepository) {
    instance.mJobRepository = jobRepository;
  }

  // Writes the SubmitContentService into mSubmitContentService.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ImageUploadHelper.mSubmitContentService")
  public static void injectSubmitContentService(ImageUploadJob instance,
      SubmitContentService submitContentService) {
    instance.mSubmitContentService = submitContentService;
  }

  // Stores the ProgramApi in the job's uploadService field.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ImageUploadHelper.mUserActionService")
  public static void injectUserActionService(ImageUploadJob instance, ProgramApi userActionService)
       {
    instance.uploadService = userActionService;
  }
}
