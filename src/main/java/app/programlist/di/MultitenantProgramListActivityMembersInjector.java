/*
 * Fills six fields of a MultitenantProgamListActivity from Dagger providers. The constructor
 * stores one provider per dependency, injectMembers asks each provider for an instance in a fixed
 * order, and each static inject method writes exactly one field. The static methods can also be
 * called on their own to set a single field. Because the activity lives in another package, every
 * field written here must stay public on it.
 */
package app.programlist.di;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;

import api.requests.AdminService;

import app.di.login.ProgramRepositoryImpl;
import errors.ErrorHandler;
import app.feature.EventThrottle;
import jobqueue.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MultitenantProgramListActivityMembersInjector implements MembersInjector<MultitenantProgamListActivity> {
  /**
   * One provider per injected field; none of them is asked for a value until injectMembers runs.
   */
  private final Provider<ProgramRepositoryImpl> programRepositoryProvider;

  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  /**
   * Supplies an EventThrottle, which ends up in the activity's mEventQueue field.
   */
  private final Provider<EventThrottle> mEventQueueProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Providers are taken positionally, so the argument order must match the parameter list exactly;
   * swapping two of the same type would go unnoticed at compile time.
   */
  public MultitenantProgramListActivityMembersInjector(
      Provider<ProgramRepositoryImpl> programRepositoryProvider,
      Provider<AdminService> mAdminServiceProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<EventThrottle> mEventQueueProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.programRepositoryProvider = programRepositoryProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(MultitenantProgamListActivity instance) {
    // Fields are set top to bottom; if one provider's get throws, the fields already set stay
    // assigned and the later ones keep their previous values.
    injectProgramRepository(instance, programRepositoryProvider.get());
    injectAdminService(instance, mAdminServiceProvider.get());
    injectApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    // The method name does not match the field it writes; the InjectedFieldSignature on the method
    // below names the real target, mEventQueue.
    injectAccessChecker(instance, mEventQueueProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity.errorHandler")
  public static void injectErrorHandler(MultitenantProgamListActivity instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity.mAdminService")
  public static void injectAdminService(MultitenantProgamListActivity instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity.mApiJobManagerHandler")
  public static void injectApiJobManagerHandler(MultitenantProgamListActivity instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity.mCacheManager")
  public static void injectCacheManager(MultitenantProgamListActivity instance,
      CacheManager mCacheManager) {
    // On this activity the CacheManager field is named mCacheManager, unlike the cacheManager
    // field on ExploreActivity.
    instance.mCacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity.mEventQueue")
  public static void injectAccessChecker(MultitenantProgamListActivity instance,
      EventThrottle mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity.mProgramsDataRepository")
  public static void injectProgramRepository(MultitenantProgamListActivity instance,
      ProgramRepositoryImpl programRepository) {
    // The repository field is typed as the concrete ProgramRepositoryImpl, so the activity
    // receives that class rather than an interface.
    instance.mProgramsDataRepository = programRepository;
  }
}
