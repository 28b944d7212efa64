/*
 * Fetches feed lists from the repository, runs each list through
 * FeedHelper.prepareFeedsWithFilter, and writes the result through the cache database's job DAO,
 * returning the whole chain as a Completable. loadFeeds picks one of four load paths by the
 * ordinal of the content action. Each path fetches, prepares, then hands the list to a private
 * async saver running on the io scheduler. Every saver ends in saveFeeds, whose boolean chooses
 * between appending with insertAll and replacing the list stored for a key.
 */
package app.feed3

import app.feed4.FeedHelper
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import java.util.NoSuchElementException
import javax.inject.Inject

/**
 * Database access goes only through getJobDao(); when that returns null, every write and delete
 * here is skipped without an error.
 */
class CachedFeedLoader @Inject constructor(
        private val mCacheDatabase: CacheApplicationDataBase,
        private val mCashContentListCommunicator: FeedRepository
) {

    ///region save paged models
    private fun savePageAsync(pageNumber: String, listType: AppConstants.ContentAction, feeds: List<Feed>): CompletableSource {
        // The save runs inside fromAction, so a NumberFormatException from a non-numeric page or
        // the empty-list NoSuchElementException reaches the subscriber as an error instead of
        // being thrown to the caller.
        return Completable.fromAction { savePage(feeds, pageNumber, listType) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * The && short-circuits, so an empty page is never parsed and selects replacement; page "3"
     * appends and page "1" replaces.
     */
    private fun savePage(feeds: List<Feed>, page: String, listType: AppConstants.ContentAction) {
        // Only pages after the first one are appended to the stored list
        saveFeeds(feeds, StringUtils.isNotEmpty(page) && Integer.parseInt(page) > 1, listType.name)
    }
    ///endregion

    ///region saveFiltered models

    private fun saveFilteredAsync(programSlug: String?, filter: String, feeds: List<Feed>): CompletableSource {
        return Completable.fromAction { saveFiltered(feeds, programSlug, filter) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    private fun saveFiltered(feeds: List<Feed>, programSlug: String?, filter: String) {
        // The raw filter string, not an enum name, is the cache key here; loadTypedFeeds passes
        // its page argument as programSlug, so a null or empty page replaces.
        saveFeeds(feeds, StringUtils.isNotEmpty(programSlug), filter)
    }
    ///endregion

    ///region save search models
    private fun saveSearchAsync(query: String?, listType: AppConstants.ContentAction, feeds: List<Feed>): CompletableSource {
        return Completable.fromAction { saveSearch(feeds, query, listType) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * loadSearchFeeds passes its page here as query, so a non-empty page appends and a null or
     * empty one replaces.
     */
    private fun saveSearch(feeds: List<Feed>, query: String?, listType: AppConstants.ContentAction) {
        saveFeeds(feeds, StringUtils.isNotEmpty(query), listType.name)
    }
    ///endregion

    ///region save viewAll models
    private fun saveViewAllAsync(programSlug: String?, listType: AppConstants.ContentAction, feeds: List<Feed>): CompletableSource {
        return Completable.fromAction { saveViewAll(feeds, programSlug, listType) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * The value arriving as programSlug is the page from loadViewAllFeeds.
     */
    private fun saveViewAll(feeds: List<Feed>, programSlug: String?, listType: AppConstants.ContentAction) {
        saveFeeds(feeds, StringUtils.isNotEmpty(programSlug), listType.name)
    }

    /**
     * An empty list is rejected before any DAO call, so an empty result leaves the cache
     * untouched.
     */
    fun saveFeeds(feeds: List<Feed>, hasNext: Boolean, listType: String) {
        if (feeds.isEmpty()) throw NoSuchElementException()
        saveFeedsToDatabase(feeds, hasNext, listType)
    }

    /** Stores (or replaces) the one feed in the cache database. */
    fun saveFeed(feed: Feed) {
        mCacheDatabase.getJobDao()?.insertAll(listOf(feed))
    }

    /**
     * With hasNext false, listType is the key given to replaceFeedsForKeys, with null as its third
     * argument.
     */
    fun saveFeedsToDatabase(feeds: List<Feed>, hasNext: Boolean, listType: String) {
        if (hasNext) {
            val writeDao = mCacheDatabase.getJobDao()
            writeDao?.insertAll(feeds)
        } else {
            val feedDao = mCacheDatabase.getJobDao()
            feedDao?.replaceFeedsForKeys(feeds, listType, null)
        }
    }


    /**
     * The Single becomes a Maybe so the prepared list can be chained with flatMap; Maybe.just
     * always emits, so the save runs once per successful fetch.
     */
    fun loadBookmarkFeeds(listType: AppConstants.ContentAction, programSlug: String, page: String): Completable {
        return mCashContentListCommunicator.fetchBookmarkFeeds(programSlug, page)
                .toMaybe().flatMap { feeds: List<Feed> ->
                    mapToListType(listType, feeds)
                }.flatMapCompletable { feeds ->
                    savePageAsync(page, listType, feeds)
                }
    }


    private fun mapToListType(listType: AppConstants.ContentAction, feeds: List<Feed>): MaybeSource<List<Feed>> {
        return Maybe.just(FeedHelper.prepareFeedsWithFilter(feeds, listType.name))
    }

    fun removeFeedsByType(filter: String) {
        val cachedDao = mCacheDatabase.getJobDao()
        cachedDao?.deleteFeedsByProgram(filter)
    }

    /**
     * A null listType yields a null ordinal that matches no branch, so the result completes at
     * once; in the matched branches listType is non-null, which makes the !! hold. BOOKMARK needs
     * three params and the other actions need two, else indexing throws before any stream is
     * built.
     */
    fun loadFeeds(listType: AppConstants.ContentAction?, vararg params: String): Completable {
        return when (listType?.ordinal) {
            AppConstants.ContentAction.BOOKMARK.ordinal -> loadTypedFeeds(params[0], params[1], params[2])
            AppConstants.ContentAction.RECENT.ordinal -> loadSearchFeeds(listType!!, params[0], params[1])
            AppConstants.ContentAction.SUBMISSION_SUMMARY.ordinal -> loadViewAllFeeds(listType!!, params[0], params[1])
            AppConstants.ContentAction.SEARCH_VIEW_ALL.ordinal -> loadBookmarkFeeds(listType!!, params[0], params[1])
            else -> Completable.complete()
        }
    }

    /**
     * This path stays a Single, and the caller's filter both prepares the feeds and becomes the
     * cache key.
     */
    fun loadTypedFeeds(programSlug: String, page: String?, filter: String): Completable {
        return mCashContentListCommunicator.fetchTypedFeeds(programSlug, page, filter)
                .flatMap { feeds -> singleOfFilteredFeeds(filter, feeds) }
                .flatMapCompletable { feed -> saveFilteredAsync(page, filter, feed) }
    }

    fun singleOfFilteredFeeds(filter: String, feeds: List<Feed>): SingleSource<List<Feed>> = Single.just(FeedHelper
            .prepareFeedsWithFilter(feeds, filter))

    //endregion


    ///region search results from server

    fun loadSearchFeeds(listType: AppConstants.ContentAction, searchQuery: String, page: String?): Completable {
        return mCashContentListCommunicator.fetchSearchFeeds(searchQuery, page)
                .toMaybe().flatMap { feeds: List<Feed> ->
                    mapToListTypeFromSearch(listType, feeds)
                }.flatMapCompletable { feeds ->
                    saveSearchAsync(page, listType, feeds)
                }
    }


    private fun mapToListTypeFromSearch(listType: AppConstants.ContentAction, feeds: List<Feed>): MaybeSource<List<Feed>> {
        return Maybe.just(FeedHelper.prepareFeedsWithFilter(feeds, listType.name))
    }


    ///region view all results from server

    fun loadViewAllFeeds(listType: AppConstants.ContentAction, topic: String, page: String?): Completable {
        return mCashContentListCommunicator.fetchViewAllFeeds(topic, page)
                .toMaybe().flatMap { feeds: List<Feed> ->
                    mapToListTypeViewAll(listType, feeds)
                }.flatMapCompletable { feeds ->
                    saveViewAllAsync(page, listType, feeds)
                }
    }

    private fun mapToListTypeViewAll(listType: AppConstants.ContentAction?, feeds: List<Feed>): MaybeSource<List<Feed>> {
        // listType!! throws for null, but loadViewAllFeeds only passes a non-null value.
        return Maybe.just(FeedHelper.prepareFeedsWithFilter(feeds, listType!!.name))
    }
}
