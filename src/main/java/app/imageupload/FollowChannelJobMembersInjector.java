/*
 * Fills a FollowChannelJob's user action service and channel repository from two Dagger providers.
 * create keeps the providers. injectMembers asks each provider for a value and passes it to the
 * matching static setter, which assigns the job's field. The user action service is set first and
 * the channel repository second.
 */
package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.ProgramApi;
import app.channel2.SolsaRelRepository;

@DaggerGenerated
@QualifierMetadata
public final class FollowChannelJobMembersInjector implements MembersInjector<FollowChannelJob> {
  @Override
  public void injectMembers(FollowChannelJob instance) {
    // If this get() throws, channelRepository stays unset because the next line never runs.
    injectUserActionService(instance, userActionServiceProvider.get());
    injectChannelRepository(instance, channelRepositoryProvider.get());
  }

  /**
   * Parameters arrive in the same order as the constructor's. Swapping them would not compile,
   * because the two provider types differ.
   */
  public static MembersInjector<FollowChannelJob> create(
      Provider<ProgramApi> userActionServiceProvider,
      Provider<SolsaRelRepository> channelRepositoryProvider) {
    return new FollowChannelJobMembersInjector(userActionServiceProvider, channelRepositoryProvider);
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.FollowChannelJob.mChannelRepository")
  public static void injectChannelRepository(FollowChannelJob instance,
      SolsaRelRepository mChannelRepository) {
    instance.channelRepository = mChannelRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.FollowChannelJob.mUserActionService")
  public static void injectUserActionService(FollowChannelJob instance,
      ProgramApi mUserActionService) {
    instance.userActionService = mUserActionService;
  }

  /**
   * Kept for the injector's lifetime and queried again on each injectMembers call; no value is
   * cached here.
   */
  private final Provider<ProgramApi> userActionServiceProvider;

  private final Provider<SolsaRelRepository> channelRepositoryProvider;

  private FollowChannelJobMembersInjector(Provider<ProgramApi> userActionServiceProvider,
      Provider<SolsaRelRepository> channelRepositoryProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }
}
