/*
 * Injects four dependencies into a `BottomSheetShareDialog`: feed actions, an event throttle, an
 * API job manager handler and a `ProgramStore`. Each comes from its own provider, stored at
 * construction and asked once per `injectMembers` call. The static setters can also set a single
 * field on its own.
 */
package app.hilt.sharedialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.cache2.ProgramStore;

import feed3.FeedActions;

import app.feature.EventThrottle;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class BottomSheetShareDialogMembersInjector implements MembersInjector<BottomSheetShareDialog> {
  private final Provider<FeedActions> feedsActionRepositoryProvider;

  private final Provider<EventThrottle> mEventQueueProvider;

  private final Provider<ApiJobManagerHandler> mJobManagerHandlerProvider;

  private final Provider<ProgramStore> programDataCacheManagerProvider;

  /**
   * Only the providers are stored here, so none of the four dependencies is created until
   * `injectMembers` runs.
   */
  public BottomSheetShareDialogMembersInjector(Provider<FeedActions> feedsActionRepositoryProvider,
      Provider<EventThrottle> mEventQueueProvider,
      Provider<ApiJobManagerHandler> mJobManagerHandlerProvider,
      Provider<ProgramStore> programDataCacheManagerProvider) {
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mJobManagerHandlerProvider = mJobManagerHandlerProvider;
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  @Override
  public void injectMembers(BottomSheetShareDialog instance) {
    // Fields are set in this order, each `get()` just before its assignment. If a provider throws,
    // the fields before it are already set and those after it stay unset.
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectEventQueue(instance, mEventQueueProvider.get());
    injectJobManagerHandler(instance, mJobManagerHandlerProvider.get());
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  /**
   * Each setter writes straight into the dialog's field, so every field named here must be
   * reachable from this package.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog.feedsActionRepository")
  public static void injectFeedsActionRepository(BottomSheetShareDialog instance,
      FeedActions feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog.mEventQueue")
  public static void injectEventQueue(BottomSheetShareDialog instance, EventThrottle mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog.mJobManagerHandler")
  public static void injectJobManagerHandler(BottomSheetShareDialog instance,
      ApiJobManagerHandler mJobManagerHandler) {
    instance.mJobManagerHandler = mJobManagerHandler;
  }

  /**
   * This is the same `ProgramStore` type that the QR code sheet and activity injectors supply.
   * Whether the instances are shared depends on the binding behind each provider.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog.programDataCacheManager")
  public static void injectProgramDataCacheManager(BottomSheetShareDialog instance,
      ProgramStore programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }
}
