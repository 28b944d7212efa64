/*
 * Dagger members injector that fills five dependencies of an UpdateContentJob from providers
 * captured at construction. On each call, injectMembers gets a value from every provider in a
 * fixed order and passes it to a matching static setter that writes one field. The public static
 * setters can also set one field on their own without the providers.
 */
package app.imageupload;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.SubmitContentService;

import feed3.FeedActions;
import feed3.FeedRepository;

import injection.ConfigurationReader;

import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class UpdateContentJobInjector implements MembersInjector<UpdateContentJob> {
  // Each provider is asked for a value only inside injectMembers, so the provider's scope decides
  // whether jobs share an instance.
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<ConfigurationReader> configurationReaderProvider;

  private final Provider<FeedActions> feedsActionRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<SubmitContentService> submitContentServiceProvider;

  // Stores the five providers without calling any of them.
  public UpdateContentJobInjector(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<ConfigurationReader> configurationReaderProvider,
      Provider<FeedActions> feedsActionRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SubmitContentService> submitContentServiceProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.configurationReaderProvider = configurationReaderProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.submitContentServiceProvider = submitContentServiceProvider;
  }

  // Static factory that is identical to the constructor.
  public static MembersInjector<UpdateContentJob> create(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<ConfigurationReader> configurationReaderProvider,
      Provider<FeedActions> feedsActionRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SubmitContentService> submitContentServiceProvider) {
    return new UpdateContentJobInjector(apiJobManagerHandlerProvider, configurationReaderProvider, feedsActionRepositoryProvider, feedRepositoryProvider, submitContentServiceProvider);
  }

  // Order: job manager handler, configuration reader, feed actions, feed repository, submit
  // service. If a get() throws, the fields after it keep their previous values.
  @Override
  public void injectMembers(UpdateContentJob instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectConfigurationReader(instance, configurationReaderProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectSubmitContentService(instance, submitContentServiceProvider.get());
  }


  // Replaces any handler already set on the job.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UpdateContentJob.apiJobManagerHandler")
  public static void injectApiJobManagerHandler(UpdateContentJob instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  // Replaces any configuration reader already set on the job.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UpdateContentJob.configurationReader")
  public static void injectConfigurationReader(UpdateContentJob instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }

  // FeedActions and FeedRepository are separate types, written to two separate fields:
  // feedsActionRepository here and mFeedRepository below.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UpdateContentJob.feedsActionRepository")
  public static void injectFeedsActionRepository(UpdateContentJob instance,
      FeedActions feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  // Writes the FeedRepository into mFeedRepository.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UpdateContentJob.mFeedRepository")
  public static void injectFeedRepository(UpdateContentJob instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }

  // Writes the SubmitContentService into mSubmitContentService.
  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.UpdateContentJob.mSubmitContentService")
  public static void injectSubmitContentService(UpdateContentJob instance,
      SubmitContentService submitContentService) {
    instance.mSubmitContentService = submitContentService;
  }
}
