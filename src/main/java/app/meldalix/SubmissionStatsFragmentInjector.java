/*
 * Populates seven dependency fields of the submission-stats fragment. The constructor and create
 * only store one Provider per field. injectMembers then calls get on each Provider in a fixed
 * order and hands each result to a matching static setter, which assigns the fragment field
 * directly. Each static setter can also be called alone to set one field without touching the
 * others.
 */
package app.meldalix;

import javax.inject.Provider;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.ContentRequests;

import app.feed.data.FeedRepository;

import errors.ErrorHandler;

import jobqueue.ApiJobManagerHandler;

import uploadcontent.JobRepository;

@DaggerGenerated
@QualifierMetadata
public final class SubmissionStatsFragmentInjector implements MembersInjector<SubmissionStatsFragment> {
  /**
   * One Provider per injected field. None is read until injectMembers runs, so building this
   * object resolves no dependencies.
   */
  private final Provider<SubmissionClickHandler> clickHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<ContentRequests> mContentServiceProvider;

  private final Provider<JobRepository> mJobRepositoryProvider;

  private final Provider<FeedRepository> mProfileRepositoryProvider;

  /**
   * Every argument has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than wiring a value into the wrong field.
   */
  public SubmissionStatsFragmentInjector(Provider<SubmissionClickHandler> clickHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ContentRequests> mContentServiceProvider,
      Provider<JobRepository> mJobRepositoryProvider,
      Provider<FeedRepository> mProfileRepositoryProvider) {
    this.clickHandlerProvider = clickHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
    this.mJobRepositoryProvider = mJobRepositoryProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers depend only on injectMembers.
   */
  public static MembersInjector<SubmissionStatsFragment> create(Provider<SubmissionClickHandler> clickHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ContentRequests> mContentServiceProvider,
      Provider<JobRepository> mJobRepositoryProvider,
      Provider<FeedRepository> mProfileRepositoryProvider) {
    return new SubmissionStatsFragmentInjector(clickHandlerProvider, errorHandlerProvider, mApiJobManagerHandlerProvider, mCacheManagerProvider, mContentServiceProvider, mJobRepositoryProvider, mProfileRepositoryProvider);
  }

  /**
   * Each call requests a value from every Provider again, so injecting the same fragment twice
   * replaces all seven fields. If a Provider throws, the fields set before it keep their new
   * values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(SubmissionStatsFragment instance) {
    injectClickHandler(instance, clickHandlerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    // Setter names keep the m prefix while the fragment fields drop it, for example
    // injectMCacheManager writes cacheManager.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
    injectMJobRepository(instance, mJobRepositoryProvider.get());
    injectMProfileRepository(instance, mProfileRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmissionStatsFragment.clickHandler")
  public static void injectClickHandler(SubmissionStatsFragment instance,
      SubmissionClickHandler clickHandler) {
    // No null check here or in the setters below; whatever the Provider returned is stored as is.
    instance.clickHandler = clickHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmissionStatsFragment.errorHandler")
  public static void injectErrorHandler(SubmissionStatsFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmissionStatsFragment.mApiJobManagerHandler")
  public static void injectMApiJobManagerHandler(SubmissionStatsFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.apiJobManagerHandler = mApiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmissionStatsFragment.mCacheManager")
  public static void injectMCacheManager(SubmissionStatsFragment instance,
      CacheManager mCacheManager) {
    instance.cacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmissionStatsFragment.mContentService")
  public static void injectMContentService(SubmissionStatsFragment instance,
      ContentRequests mContentService) {
    // A ContentRequests value goes into contentService; the parameter type, not the name, decides
    // what is injected.
    instance.contentService = mContentService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmissionStatsFragment.mJobRepository")
  public static void injectMJobRepository(SubmissionStatsFragment instance,
      JobRepository mJobRepository) {
    instance.jobRepository = mJobRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmissionStatsFragment.mProfileRepository")
  public static void injectMProfileRepository(SubmissionStatsFragment instance,
      FeedRepository mProfileRepository) {
    // The FeedRepository is stored in the field named profileRepository.
    instance.profileRepository = mProfileRepository;
  }
}
