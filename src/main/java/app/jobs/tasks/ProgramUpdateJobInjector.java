package app.jobs.tasks;

import api.requests.ProgramApi;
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
public final class ProgramUpdateJobInjector implements MembersInjector<ProgramUpdateJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ProgramUpdateJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.programApiProvider = programApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<ProgramUpdateJob> create(Provider<ProgramApi> programApiProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ProgramUpdateJobInjector(programApiProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(ProgramUpdateJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.ProgramUpdateJob.programApi")
  public static void injectProgramApi(ProgramUpdateJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.ProgramUpdateJob.cacheManager")
  public static void injectCacheManager(ProgramUpdateJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
