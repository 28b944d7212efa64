/*
 * Routes feed operations to injected collaborators: feedApi for remote fetches, responses,
 * feedback and seen or dismissed state; actionSender for like, bookmark, share, edit, acknowledge,
 * view and translate actions; assistantApi for cached assistant feeds; and two paging sources for
 * list factories. Most methods returning a Completable or Single move the work to the io scheduler
 * and leave subscribing to the caller. markSeen, syncPrograms and the translate step subscribe
 * themselves and pass errors to Logger.logError. Beyond the collaborators, the only state is a
 * FeedListBuilder that turns raw assistant responses into numbered batches.
 */
package feed3;

import androidx.lifecycle.LiveData;

import app.cache2.ProgramStore;

import app.feed.cards.CardModel;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.model.Program;

import conversion.ModelConverter;

import feed2.FeedListBuilder;

import feedapi.FeedApi;

import app.feed3.CachedFeedLoader;
import app.feed3.FeedItemUpdater;
import app.feed3.FeedsDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import logging.Logger;

import paging.FeedPagerSource;

import text.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.paging.DataSource;

/**
 * The default repository implementation of the {@link FeedRepository}.
 */
@Singleton
public class FeedRepositoryImpl implements FeedRepository {

    public final FeedApi feedApi;
    public final ProgramStore programApi;
    public final FeedsDataSourceFactory listProvider;
    public final FeedPagerSource feedPagers;
    public final CachedFeedLoader assistantApi;
    public final FeedItemUpdater actionSender;
    /**
     * Created in the constructor rather than injected, and reused by every getAssistantData call.
     */
    public final FeedListBuilder paginator;


    /**
     * The parameter named paginator is stored in feedPagers, not in the paginator field.
     */
    @Inject
    public FeedRepositoryImpl(
            FeedApi feedApi,
            FeedPagerSource paginator,
            CachedFeedLoader feedCacheServices,
            FeedsDataSourceFactory feedListProvider,
            FeedItemUpdater sender, ProgramStore programApi) {
        this.feedApi = feedApi;
        this.feedPagers = paginator;
        this.assistantApi = feedCacheServices;
        this.listProvider = feedListProvider;
        this.actionSender = sender;
        this.programApi = programApi;
        this.paginator = new FeedListBuilder();
    }

    public LiveData<Feed> observeFeed(String feedId) {
        return feedApi.observeFeed(feedId);
    }

    /**
     * Delegates to feedApi.markSeen; markSeen below runs it on the io scheduler.
     */
    private void markUnseen(String feedId) {
        feedApi.markSeen(feedId);
    }

    /**
     * Delegates to feedApi.dismiss; dismissItem runs it on the io scheduler.
     */
    private void markRead(String feedId) {
        feedApi.dismiss(feedId);

    }

    /**
     * Passes the item id unchanged as the type argument of removeFeedsByType; submitVote is its
     * caller.
     */
    private void hideAssistantItem(String feedId) {
        assistantApi.removeFeedsByType(feedId);
    }

    /**
     * Pairs the list built for this batch with the response meta, so getAssistantData(3) yields
     * the list built for batch 3.
     */
    private AssistantDataPagedResponse toPagedResponse(int batchNumber, FeedResponse rawFeed) {
        return new AssistantDataPagedResponse(paginator.build(rawFeed, batchNumber), rawFeed.getMeta());
    }

    private void saveProgramIds() {
        List<String> ids = collectProgramIds();
        feedApi.saveProgramIds(ids);
    }

    /**
     * A null program list gives an empty list, so saveProgramIds hands feedApi an empty list
     * rather than null. The ids keep the store's order.
     */
    public final List<String> collectProgramIds() {
        List<String> ids = new ArrayList<>();
        if (programApi.getPrograms() != null) {
            for (Program program : programApi.getPrograms()) {
                ids.add(program.getIdentifier());
            }
        }

        return ids;
    }

    /**
     * The translated flag is set on the feed before the action starts, so the caller's copy
     * reflects it at once. The action's result is discarded and only its errors are logged.
     */
    private void applyTranslation(boolean fetchTranslation, Feed feed) {
        feed.getAttributes().setTranslated(fetchTranslation);
        actionSender.performFeedActionAsync(AppConstants.ContentEvent.TRANSLATE, feed.getAttributes().getFeedItemId(), fetchTranslation, null, feed).subscribe(FeedRepositoryImpl::noOp, Logger::logError);

    }

    /**
     * Fire-and-forget: the caller gets no completion or error signal.
     */
    public void syncPrograms() {
        Completable.fromAction(this::saveProgramIds).
                subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).
                subscribe(FeedRepositoryImpl::noOp,
                        Logger::logError);
    }

    @Override
    public DataSource.Factory<Integer, CardModel> getPagedFeeds(String isPinned, String customFeedId, ModelConverter converter) {
        return listProvider.createFeedsDataSourceFactory(isPinned, customFeedId, converter);
    }

    /**
     * doOnSuccess marks the emitted feed with the translation flag and starts the translate action
     * before downstream subscribers receive it.
     */
    @Override
    public Single<Feed> fetchFeed(String feedItemId, boolean hasTranslation) {
        return feedApi.fetchFeed(feedItemId, hasTranslation)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnSuccess(feed -> applyTranslation(hasTranslation, feed));

    }

    /**
     * Uses the item endpoint when StringUtils.hasText accepts feedItemId, otherwise the options
     * endpoint; for example, ("", "a,b") calls sendResponseForOptions("a,b").
     */
    @Override
    public Completable sendResponse(String feedItemId, String optionsIds) {
        return StringUtils.hasText(feedItemId) ?
                feedApi.sendResponseForItem(feedItemId)
                : feedApi.sendResponseForOptions(optionsIds);
    }

    /**
     * Completes after hideAssistantItem removes cached assistant feeds keyed by feedItemUuid.
     */
    @Override
    public Completable submitVote(String feedItemUuid) {
        return Completable.fromAction(() -> hideAssistantItem(feedItemUuid))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());

    }

    /**
     * Reads the item id from the feed's attributes and sends false as the flag.
     */
    @Override
    public Completable acknowledgeFeed(Feed feed) {
        return actionSender.performFeedActionAsync(AppConstants.ContentEvent.ACKNOWLEDGE, feed.getAttributes().getFeedItemId(), false, null, feed)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable sendAction(String uuid, String url, AppConstants.ContentEvent inform) {
        return actionSender.fetchAndApplyFeedAction(uuid, url, inform)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike acknowledgeFeed, this takes the id from feed.getFeedItemId() rather than from its
     * attributes.
     */
    @Override
    public Completable editFeed(Feed feed) {
        return actionSender.performFeedActionAsync(AppConstants.ContentEvent.EDIT, feed.getFeedItemId(), false, null, feed)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns at once; the seen call runs later on the io scheduler.
     */
    @Override
    public void markSeen(String feedId) {
        Completable.fromAction(() -> markUnseen(feedId))
                .subscribeOn(Schedulers.io())
                .subscribe(FeedRepositoryImpl::noOp, Logger::logError);
    }

    /**
     * No scheduler is applied, so saveFeed runs on whichever thread subscribes.
     */
    @Override
    public Completable saveFeed(Feed feed) {
        return Completable.fromAction(() -> assistantApi.saveFeed(feed));
    }

    @Override
    public Completable subscribeToSource(String adoptBundle, String sourceId) {
        return actionSender.updateFeedItemLocally(adoptBundle, sourceId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public DataSource.Factory<Integer, CardModel> getFeedPager(String filters, String massFilters, ModelConverter modelConverter) {
        return feedPagers.create(filters, massFilters, modelConverter);
    }

    /**
     * The varargs are forwarded unchanged to assistantApi.loadFeeds.
     */
    @Override
    public Completable submitAssistantAnswer(AppConstants.ContentAction action, String... vararg) {
        return assistantApi.loadFeeds(action, vararg)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The shareId fills the fourth argument and no feed is passed, so no local feed object is
     * given for refresh.
     */
    @Override
    public Completable shareFeed(String feedItemId, String shareId) {
        return actionSender.performFeedActionAsync(AppConstants.ContentEvent.SHARE, feedItemId, false,
                shareId, null)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());

    }

    /**
     * Only subscribeOn is applied, so completion is delivered on the io thread.
     */
    @Override
    public Completable dismissItem(String id) {
        return Completable.fromAction(() -> markRead(id))
                .subscribeOn(Schedulers.io());
    }

    /**
     * No scheduler is applied here; threading is whatever feedApi.getFeed uses.
     */
    @Override
    public Single<Feed> getFeed(String feedItemId) {
        return feedApi.getFeed(feedItemId);
    }

    @Override
    public Completable likeFeed(String feedId, boolean isLiked, Feed refreshCurrentFeed) {
        return actionSender.performFeedActionAsync(AppConstants.ContentEvent.LIKE, feedId, isLiked, null, refreshCurrentFeed)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());

    }

    @Override
    public Completable bookmarkFeed(String feedId, boolean isBookmarked, Feed refreshCurrentFeed) {
        return actionSender.performFeedActionAsync(AppConstants.ContentEvent.BOOKMARK, feedId, isBookmarked, null, refreshCurrentFeed)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Always sends true with no feed object.
     */
    @Override
    public Completable markContentViewed(String newsItemId) {
        return actionSender.performFeedActionAsync(AppConstants.ContentEvent.CONTENT_VIEWED, newsItemId, true, null, null)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same choice as sendResponse: a non-empty id goes to the item endpoint, otherwise
     * selectedOptions goes to the options endpoint.
     */
    @Override
    public Completable submitFeedback(String id, String selectedOptions, String feedbackText) {
        return StringUtils.hasText(id) ?
                feedApi.submitFeedbackForItem(id, feedbackText)
                : feedApi.submitFeedbackForOptions(selectedOptions, feedbackText);
    }

    /**
     * The map step comes after observeOn, so FeedListBuilder.build runs on the Android main
     * thread, and its result is emitted there.
     */
    @Override
    public Single<AssistantDataPagedResponse> getAssistantData(int lastBatchNumber) {
        return feedApi.fetchAssistantData(lastBatchNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> toPagedResponse(lastBatchNumber, response));
    }

    /**
     * Used as the success callback for fire-and-forget subscriptions.
     */
    public static void noOp() {
    }


}
