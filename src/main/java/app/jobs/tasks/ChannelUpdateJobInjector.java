package app.jobs.tasks;

import api.requests.ProgramApi;
import app.channel2.SolsaRelRepository;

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
public final class ChannelUpdateJobInjector implements MembersInjector<ChannelUpdateJob> {
  private final Provider<ProgramApi> programApiProvider;

  private final Provider<SolsaRelRepository> solsaRelRepositoryProvider;

  public ChannelUpdateJobInjector(Provider<ProgramApi> programApiProvider,
      Provider<SolsaRelRepository> solsaRelRepositoryProvider) {
    this.programApiProvider = programApiProvider;
    this.solsaRelRepositoryProvider = solsaRelRepositoryProvider;
  }

  public static MembersInjector<ChannelUpdateJob> create(Provider<ProgramApi> programApiProvider,
      Provider<SolsaRelRepository> solsaRelRepositoryProvider) {
    return new ChannelUpdateJobInjector(programApiProvider, solsaRelRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelUpdateJob instance) {
    injectProgramApi(instance, programApiProvider.get());
    injectSolsaRelRepository(instance, solsaRelRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.jobs.tasks.ChannelUpdateJob.programApi")
  public static void injectProgramApi(ChannelUpdateJob instance, ProgramApi programApi) {
    instance.programApi = programApi;
  }

  @InjectedFieldSignature("app.jobs.tasks.ChannelUpdateJob.solsaRelRepository")
  public static void injectSolsaRelRepository(ChannelUpdateJob instance, SolsaRelRepository solsaRelRepository) {
    instance.solsaRelRepository = solsaRelRepository;
  }
}
