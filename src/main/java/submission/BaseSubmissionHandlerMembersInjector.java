/*
 * Dagger-generated injector that fills eight dependency fields of BaseSubmissionHandler, ranging
 * from the database and caches to the job manager, event throttle and submit service. The
 * constructor keeps one provider per field. injectMembers pulls a value from each provider and
 * passes it to the matching static setter, which assigns the field directly. Because the fields
 * are assigned rather than passed to a constructor, they stay null on a handler until
 * injectMembers or the setters have run.
 */
package submission;

import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.requests.SubmitContentService;
import app.cache2.ChannelCache;
import app.feature.EventThrottle;
import feed3.FeedActions;
import injection.ConfigurationReader;
import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
public final class BaseSubmissionHandlerMembersInjector implements MembersInjector<BaseSubmissionHandler> {
  /**
   * Providers are stored instead of values, so each injection gets whatever the binding supplies
   * at that moment.
   */
  private final Provider<ApplicationDataBase> appDatabaseProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ChannelCache> channelManagerProvider;

  private final Provider<ConfigurationReader> configurationReaderProvider;

  private final Provider<FeedActions> feedsActionRepositoryProvider;

  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<EventThrottle> eventQueueProvider;

  private final Provider<SubmitContentService> submitContentServiceProvider;

  /**
   * Each argument is stored unchanged; no provider is asked for a value until injectMembers runs.
   */
  public BaseSubmissionHandlerMembersInjector(Provider<ApplicationDataBase> appDatabaseProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ChannelCache> channelManagerProvider,
      Provider<ConfigurationReader> configurationReaderProvider,
      Provider<FeedActions> feedsActionRepositoryProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<EventThrottle> eventQueueProvider,
      Provider<SubmitContentService> submitContentServiceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.configurationReaderProvider = configurationReaderProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.submitContentServiceProvider = submitContentServiceProvider;
  }

  /**
   * Fields are set in declaration order. Each setter only assigns, so reordering them would not
   * change the result, but a provider that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(BaseSubmissionHandler instance) {
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectConfigurationReader(instance, configurationReaderProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectSubmitContentService(instance, submitContentServiceProvider.get());
  }

  /**
   * Each InjectedFieldSignature names the handler field that the static setter below it fills.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.appDatabase")
  public static void injectAppDatabase(BaseSubmissionHandler instance,
      ApplicationDataBase appDatabase) {
    // Plain assignment: any earlier value is overwritten and null is accepted.
    instance.appDatabase = appDatabase;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.cacheManager")
  public static void injectCacheManager(BaseSubmissionHandler instance, CacheManager cacheManager) {
    // Static setters like this one let callers inject a single field without building the whole
    // injector.
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.channelManager")
  public static void injectChannelManager(BaseSubmissionHandler instance,
      ChannelCache channelManager) {
    // The ChannelCache goes into the field named channelManager; setter names follow the handler's
    // fields, not the types.
    instance.channelManager = channelManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.configurationReader")
  public static void injectConfigurationReader(BaseSubmissionHandler instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.feedsActionRepository")
  public static void injectFeedsActionRepository(BaseSubmissionHandler instance,
      FeedActions feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.mApiJobManagerHandler")
  public static void injectApiJobManagerHandler(BaseSubmissionHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.mEventQueue")
  public static void injectEventQueue(BaseSubmissionHandler instance, EventThrottle eventQueue) {
    instance.eventQueue = eventQueue;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler.submitContentService")
  public static void injectSubmitContentService(BaseSubmissionHandler instance,
      SubmitContentService submitContentService) {
    // This is the last assignment made by injectMembers; once it returns, every listed field holds
    // its provider's value.
    instance.submitContentService = submitContentService;
  }
}
