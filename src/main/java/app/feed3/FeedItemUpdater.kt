/*
 * Keeps one feed item consistent across three stores: the cache database's job DAO, the
 * application database's entry DAO and the in-memory FeedCache map. A server fetch is wrapped in a
 * Single driven by Volley callbacks. The first returned feed is prepared for the filter and passed
 * to applyFeedActionLocally on the io scheduler. A local edit parses the JSON, checks whether and
 * under which filter type the cache already holds it, clears that type's cached list when needed,
 * then inserts or updates. Every returned Completable is deferred, so nothing runs until it is
 * subscribed.
 */
package app.feed3

import android.annotation.SuppressLint
import android.util.Pair
import app.core.SessionStore
import app.cache2.FeedCache
import app.feed4.FeedHelper
import api.ApiErrorHandler
import api.requests.FeedRequests
import app.assistant2.BaseFeedDao
import json.JsonUtils
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.events.UpdateFeedItemEvent
import com.android.volley.VolleyError
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.SingleSource
import javax.inject.Inject

/**
 * Handles updating a feed item locally (cache/db)
 */
class FeedItemUpdater @Inject constructor(
        val mCacheDatabase: CacheApplicationDataBase,
        val mAppDatabase: ApplicationDataBase,
        val mFeedActivityService: FeedRequests
) {

    ///region Private Methods
    /**
     * Returns SINGLE of feed matching with ID
     */
    private fun fetchFeedItemFromServer(feedId: String): Single<List<Feed>> {
        // Single.create calls fetchFeedsFromServer on each subscription and never completes by
        // itself; only the Volley success or error callback settles it.
        return Single.create { emitter -> fetchFeedsFromServer(feedId, emitter) }
    }

    private fun fetchFeedsFromServer(feedId: String, emitter: SingleEmitter<List<Feed>>?) {
        try {
            // Any exception thrown while building or queuing the request reaches the catch below
            // and is delivered as an error signal, so the subscriber sees onError instead of an
            // uncaught throw.
            mFeedActivityService.fetchFeedItem(feedId, SessionStore.getSessionId(), SessionStore.getProgramId(), "",
                    { response: FeedResponse -> notifyFeedResponse(emitter, response) },

                    object : ApiErrorHandler() {
                        override fun onErrorResponse(error: VolleyError) {
                            super.onErrorResponse(error)
                            // super.onErrorResponse runs first so the base handler's behavior is
                            // kept; the error is forwarded only while the subscriber is still
                            // attached.
                            if (emitter != null && !emitter.isDisposed()) emitter.onError(error)
                        }
                    }
            )
        } catch (e: Exception) {
            if (emitter != null && !emitter.isDisposed()) emitter.onError(e)
        }
    }

    private fun notifyFeedResponse(emitter: SingleEmitter<List<Feed>>?, response: FeedResponse) {
        if (emitter != null && !emitter.isDisposed()) {
            // The whole list is emitted, even when it is empty; the empty case is handled
            // downstream in firstFeedSingle.
            emitter.onSuccess(response.getFeedItems())
        }
    }

    private fun firstFeedSingle(filter: String?, feeds: List<Feed>): MaybeSource<Feed> {
        // Only the first feed is used; an empty list throws here, and the enclosing Maybe.flatMap
        // turns that exception into the error of fetchAndApplyFeedAction's Completable.
        val feed = feeds[0]
        return Maybe.just(FeedHelper.prepareFeedForFilter(feed, filter))
    }

    /**
     * The result pairs the prepared feed with (existsInCache, existsForType) as computed before
     * any cached rows are deleted.
     */
    private fun resolveFeedData(feedItem: String, type: String, s: String?): SingleSource<Pair<Feed, Pair<Boolean, Boolean>>> {
        val feed = JsonUtils.fromJson(feedItem, Feed::class.java)
        if (feed != null) {
            val modifiedFeed = FeedHelper.prepareFeedForFilter(feed, type)
            val pair = checkFeedExistence(modifiedFeed, type)
            // checkFeedExistence must run before this call, because invalidation may delete the
            // type's cached rows and the pair it produced later chooses between insert and update.
            invalidateFilterCache(pair, type)
            return Single.just(Pair.create(modifiedFeed, pair))
        }
        // A JSON string that does not parse to a Feed ends the chain with an error signal rather
        // than a thrown exception.
        return Single.error(IllegalArgumentException("Not a feed item: $feedItem"))
    }

    private fun saveFeedDataAsync(modifiedFeedPair: Pair<Feed, Pair<Boolean, Boolean>>): CompletableSource {
        // fromAction defers the database writes until subscription; no scheduler is set, so they
        // run on the subscribing thread.
        return Completable.fromAction { saveFeedDataIfChanged(modifiedFeedPair) }
    }

    private fun saveFeedDataIfChanged(modifiedFeedPair: Pair<Feed, Pair<Boolean, Boolean>>) {
        // Inserts unless the item was already cached under this same filter type. After
        // deleteFeedsByProgram has been called for the type, (false, false) and (true, false)
        // insert, while only (true, true) updates the existing row.
        if (!modifiedFeedPair.second.first || !modifiedFeedPair.second.second) {
            val writeDao = mCacheDatabase.getJobDao()
            writeDao?.insertVarargs(modifiedFeedPair.first)
        } else {
            val writeDao: BaseFeedDao? = mCacheDatabase.getJobDao()
            writeDao?.updateAll(listOf(modifiedFeedPair.first))
        }
        // The entry table only ever receives updateAll here, never an insert.
        val feedItemsDao: BaseFeedDao? = mAppDatabase.getEntryDao()
        feedItemsDao?.updateAll(listOf(modifiedFeedPair.first))
    }

    private fun fetchAndApplyFeed(type: AppConstants.ContentEvent, feed: Feed): Completable {
        // subscribeOn moves the database work to the io scheduler, and observeOn delivers
        // completion there as well.
        return Completable.fromAction { applyFeedActionSync(type, feed) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    private fun applyFeedActionSync(type: AppConstants.ContentEvent, feed: Feed) {
        val feedId = feed.getFeedItemId()
        // Passes isOnline false and listType null, with the server copy as currentFeed. So EDIT,
        // COMMENTS and ACKNOWLEDGE copy its data into stored rows, while LIKE, BOOKMARK and
        // TRANSLATE set their flags to false.
        applyFeedActionLocally(type, feedId, false, null, feed)
    }

    //endregion

    fun fetchAndApplyFeedAction(feedId: String, filter: String?, type: AppConstants.ContentEvent): Completable {
        // toMaybe lets firstFeedSingle's Maybe be flat-mapped; a request error or an empty list
        // ends the Completable with an error.
        return fetchFeedItemFromServer(feedId).toMaybe()
                .flatMap { feeds: List<Feed> ->
                    firstFeedSingle(filter, feeds)
                }
                .flatMapCompletable { feed -> fetchAndApplyFeed(type, feed) }
    }

    /**
     * Looks up the feed in the cache as well as in the FeedItem tables.
     *
     * @param feedId - The ID of the feed to look up
     * @return A pair of <List<Feed>, List<Feed>> (cache items, feed item DB items).
     */
    fun getCachedFeedPair(feedId: String): Pair<List<Feed>, List<Feed>> {
        // first holds the cache job DAO rows and second the entry DAO rows for the id; callers
        // decide which store to touch from the emptiness of each list.
        val feedDao: BaseFeedDao? = mCacheDatabase.getJobDao()
        val filteredFeeds = feedDao?.getFeedsForChannel(feedId)
        val feedItemsDao: BaseFeedDao? = mAppDatabase.getEntryDao()
        val feeds = feedItemsDao?.getFeedsForChannel(feedId)
        return Pair.create(filteredFeeds, feeds)
    }

    fun checkFeedExistence(feed: Feed, type: String?): Pair<Boolean, Boolean> {
        val feedPair = getCachedFeedPair(feed.getFeedItemId())
        // existsForType checks only the first cached row. Example: cached rows filtered as
        // "bookmarks" with type "all" give (true, false).
        val existInCache = !feedPair.first.isEmpty()
        val existsForType = existInCache && feedPair.first[0].getFilterType() == type
        return Pair.create(existInCache, existsForType)
    }

    /**
     * Update the single feed item for both cached and original feed lists
     * @param feedItem The feed item for which edit is requested
     * @param type The list type for which edit is requested
     */
    fun updateFeedItemLocally(feedItem: String, type: String): Completable {
        return Single.just(feedItem)
                .flatMap { s2 -> resolveFeedData(feedItem, type, s2) }
                .flatMapCompletable { modifiedFeedPair -> saveFeedDataAsync(modifiedFeedPair) }
    }

    @SuppressLint("CheckResult")
    private fun invalidateFilterCache(pair: Pair<Boolean, Boolean>, type: String) {
        // Both branches make the same call, so the type's cached rows are deleted for every pair
        // except (true, true).
        if (pair.first && !pair.second) {
            val cachedDao: BaseFeedDao? = mCacheDatabase.getJobDao()
            cachedDao?.deleteFeedsByProgram(type)
        } else if (!pair.first) {
            val cachedDao: BaseFeedDao? = mCacheDatabase.getJobDao()
            cachedDao?.deleteFeedsByProgram(type)
        }
    }


    /**
     * @param listType The value passed on to the feed action (e.g. the network a feed was shared to), if any.
     * @param isOnline The new state for the like, bookmark and translate actions.
     */
    fun applyFeedActionLocally(type: AppConstants.ContentEvent,
                               feedId: String, isOnline: Boolean, listType: String?, feed: Feed?) {
        // The three blocks below are independent. The in-memory fallback runs only when neither
        // store has rows, while cached rows and entry rows can both be updated in one call.
        val pair = getCachedFeedPair(feedId)

        // Don't have either a cached or a DB entry for this feed:
        if (pair.first.isEmpty() && pair.second.isEmpty() && feed != null) {
            feed.initializeFeedItem()
            FeedHelper.prepareFeedForFilter(feed, null)

            // Fall back to the in-memory copy of the feed, if any:
            val memoryFeed = FeedCache.getInstance().getFeedMap().get(feed.getAttributes().getId()) as Feed?
            if (memoryFeed != null) {
                // The action mutates a copy of the FeedCache entry; applyFeedAction then puts that
                // copy back into the map, and with goOnlineNow false nothing is written to a
                // database.
                val feeds = FeedHelper.copyFeed(memoryFeed)
                if (feeds != null) {
                    applyFeedAction(type, mutableListOf(feeds), isOnline,
                            listType, feeds, true, false)
                }
                // Posted whenever an in-memory feed exists, even if copyFeed returned null and no
                // action was applied.
                EventBus.getDefault().post(UpdateFeedItemEvent(AppConstants.ContentEvent.NOT_CACHED, "", true))
            }
        }

        // Have cached item for this feed, so update this as effective copy:
        if (!pair.first.isEmpty()) {
            // isCacheFeed true sends the write-back to the cache job DAO.
            applyFeedAction(type, pair.first, isOnline, listType, feed, true, true)
        }

        // Also have an entry for this feed in the Feed Items DB table:
        if (!pair.second.isEmpty()) {
            // isCacheFeed false sends the write-back to the entry DAO.
            applyFeedAction(type, pair.second, isOnline, listType, feed, false, true)
        }
    }

    /**
     * Wraps [applyFeedActionLocally] so that it runs on subscription.
     */
    fun performFeedActionAsync(eventType: AppConstants.ContentEvent, feedId: String,
                               isOnline: Boolean, listType: String?, feed: Feed?): Completable {
        // Deferred until subscription, with no scheduler set, so it runs on the subscribing
        // thread.
        return Completable.fromAction { applyFeedActionLocally(eventType, feedId, isOnline, listType, feed) }
    }

    /**
     * Mutates every row in feeds according to p; an event with no branch changes no row, yet the
     * FeedCache and save steps still run.
     */
    private fun applyFeedAction(p: AppConstants.ContentEvent,
                                feeds: List<Feed>, isOnline: Boolean, listType: String?,
                                currentFeed: Feed?, isCacheFeed: Boolean, goOnlineNow: Boolean) {
        for (item in feeds) {
            when (p) {
                AppConstants.ContentEvent.LIKE -> FeedHelper.updateLikeState(item, isOnline)
                // isOnline carries the new bookmark state.
                AppConstants.ContentEvent.BOOKMARK -> item.getAttributes().setIsBookmarked(isOnline)
                AppConstants.ContentEvent.EDIT -> if (currentFeed != null) {
                    // Replaces the row's whole attributes object; a null currentFeed leaves the
                    // row unchanged.
                    item.setAttributes(currentFeed.getAttributes())
                }
                AppConstants.ContentEvent.COMMENTS -> if (currentFeed != null) {
                    item.getAttributes().setCommentCount(currentFeed.getAttributes().getCommentCount())
                }
                AppConstants.ContentEvent.SHARE -> if (item.getAttributes().getSharedToSocialNetworks() != null) {
                    // Appends listType without a duplicate check, so sharing to the same network
                    // twice adds it twice.
                    item.getAttributes().getSharedToSocialNetworks().add(listType)
                } else {
                    item.getAttributes().setSharedToSocialNetworks(mutableListOf(listType))
                }
                AppConstants.ContentEvent.TRANSLATE -> {
                    if (currentFeed != null) {
                        item.setAttributes(currentFeed.getAttributes())
                    }
                    // The flag is set after the attributes are copied, so isOnline overrides the
                    // copied translated value.
                    item.getAttributes().setTranslated(isOnline)
                }
                AppConstants.ContentEvent.ACKNOWLEDGE ->
                    // Update only if data present:
                    if (currentFeed?.getAttributes() != null && item.getAttributes() != null) {
                        item.getAttributes().setButtons(currentFeed.getAttributes().getButtons())
                        if (currentFeed.getAttributes().getAcknowledgement() != null) {
                            item.getAttributes().setAcknowledgement(currentFeed.getAttributes().getAcknowledgement())
                        } else {
                            // With no acknowledgement on currentFeed, the row's existing
                            // acknowledgement is changed in place, which needs it to be non-null.
                            item.getAttributes().getAcknowledgement().acknowledgedAt = "1"
                        }

                        // Posting feed localAction for Updating UI only on feedAcknowledge performed:
                        val feedUpdateLocal = UpdateFeedItemEvent(AppConstants.ContentEvent.EDIT,
                                JsonUtils.toJson(item), true)
                        // Posted once per row, so a feed present in both the cache and the entry
                        // table produces two EDIT events.
                        org.greenrobot.eventbus.EventBus.getDefault().post(feedUpdateLocal)
                    }
                AppConstants.ContentEvent.CONTENT_VIEWED -> {
                    // Each store's copy is incremented separately, once per call.
                    FeedHelper.incrementViewCount(item)
                    item.getAttributes().setIsViewed(true)
                }
                else -> {}
            }
        }
        if (feeds.isNotEmpty()) {
            // Only replaces an entry already in the map, never adds one, and mirrors only the
            // first row.
            if (FeedCache.getInstance().getFeedMap().get(feeds[0].getAttributes().getId()) != null) {
                FeedCache.getInstance().getFeedMap().put(feeds[0].getAttributes().getId(), feeds[0])
            }
        }

        // goOnlineNow is false only on the in-memory fallback path, which therefore changes
        // FeedCache alone.
        if (goOnlineNow) {
            saveFeedsToCache(feeds, isCacheFeed)
        }
    }

    /**
     * Passes the given feeds to the cache DAO or to the feed items DAO, depending on
     * whether the models came from the cache or from the feed items table.
     */
    private fun saveFeedsToCache(feeds: List<Feed>, isCacheFeed: Boolean) {
        // Only updateAll is used, so rows missing from the chosen store are not inserted here.
        if (isCacheFeed) {
            val writeDao: BaseFeedDao? = mCacheDatabase.getJobDao()
            writeDao?.updateAll(feeds)
        } else {
            val writeDao: BaseFeedDao? = mAppDatabase.getEntryDao()
            writeDao?.updateAll(feeds)
        }
    }
}
