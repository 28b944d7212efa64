package app.jobs.tasks;

import api.requests.ContentRequests;
import api.requests.ProgramApi;
import api.requests.SubmitContentService;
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
public final class BaseSubmitJobInjector implements MembersInjector<BaseSubmitJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<ContentRequests> contentRequestsProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<JobRepository> jobRepositoryProvider;

  private final Provider<SubmitContentService> submitContentServiceProvider;

  public BaseSubmitJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<ContentRequests> contentRequestsProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<SubmitContentService> submitContentServiceProvider) {
    this.programApiProvider = programApiProvider;
    this.contentRequestsProvider = contentRequestsProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.submitContentServiceProvider = submitContentServiceProvider;
  }

  public static MembersInjector<BaseSubmitJob> create(Provider<ProgramApi> programApiProvider,
      Provider<ContentRequests> contentRequestsProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<SubmitContentService> submitContentServiceProvider) {
    return new BaseSubmitJobInjector(programApiProvider, contentRequestsProvider, cacheManagerProvider, jobRepositoryProvider, submitContentServiceProvider);
  }

  @Override
  public void injectMembers(BaseSubmitJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectContentRequests(instance, contentRequestsProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
    injectSubmitContentService(instance, submitContentServiceProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.BaseSubmitJob.programApi")
  public static void injectProgramApi(BaseSubmitJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.BaseSubmitJob.contentRequests")
  public static void injectContentRequests(BaseSubmitJob instance, ContentRequests contentRequests) {
    instance.contentRequests = contentRequests;
  }

  @InjectedFieldSignature("app.jobs.tasks.BaseSubmitJob.cacheManager")
  public static void injectCacheManager(BaseSubmitJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("app.jobs.tasks.BaseSubmitJob.jobRepository")
  public static void injectJobRepository(BaseSubmitJob instance, JobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }

  @InjectedFieldSignature("app.jobs.tasks.BaseSubmitJob.submitContentService")
  public static void injectSubmitContentService(BaseSubmitJob instance, SubmitContentService submitContentService) {
    instance.submitContentService = submitContentService;
  }
}
