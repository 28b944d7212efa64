/*
 * Fills the four dependency fields of an ArticleCardClickHandler from Dagger providers. The
 * constructor stores one provider per dependency, and injectMembers pulls a value from each
 * provider and hands it to the matching static setter, which writes it straight into the handler's
 * field. The handler must already exist, and none of its fields are set by this class until
 * injectMembers or a setter runs.
 */
package app.cards.click;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.channel2.SolsaRelRepository;
import app.feature.EventThrottle;
import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class ArticleCardClickHandlerMembersInjector implements MembersInjector<ArticleCardClickHandler> {
  /**
   * Providers are held rather than values, so each injection asks the binding again; whether that
   * yields a shared or a new object depends on how the binding is scoped.
   */
  private final Provider<EventThrottle> eventQueueProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ApiJobManagerHandler> jobManagerHandlerProvider;

  private final Provider<SolsaRelRepository> channelRepositoryProvider;

  public ArticleCardClickHandlerMembersInjector(
      Provider<EventThrottle> eventQueueProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ApiJobManagerHandler> jobManagerHandlerProvider,
      Provider<SolsaRelRepository> channelRepositoryProvider) {
    this.eventQueueProvider = eventQueueProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.jobManagerHandlerProvider = jobManagerHandlerProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public void injectMembers(ArticleCardClickHandler instance) {
    // Fields are set in a fixed order: event queue, cache manager, job handler, then channel
    // repository. Each provider's get() is called once per injected instance.
    injectEventQueue(instance, eventQueueProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectJobManagerHandler(instance, jobManagerHandlerProvider.get());
    injectChannelRepository(instance, channelRepositoryProvider.get());
  }

  /**
   * Being static, this setter can set one field on an instance without an injector object; the
   * annotation records the field signature in Dagger's metadata.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler.mApiJobManagerHandler")
  public static void injectJobManagerHandler(ArticleCardClickHandler instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.jobManagerHandler = mApiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler.mCacheManager")
  public static void injectCacheManager(ArticleCardClickHandler instance, CacheManager mCacheManager) {
    instance.cacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler.mChannelRepository")
  public static void injectChannelRepository(ArticleCardClickHandler instance, SolsaRelRepository mChannelRepository) {
    instance.channelRepository = mChannelRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler.mEventQueue")
  public static void injectEventQueue(ArticleCardClickHandler instance, EventThrottle mEventQueue) {
    instance.eventQueue = mEventQueue;
  }
}
