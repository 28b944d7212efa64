package app.feed3

import app.feed4.FeedHelper
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import rl.a_2
import tn.e_2
import uk.b_2
import uk.f_2
import uk.i_2
import uk.k_2
import uk.p_2
import uk.t_2
import java.util.NoSuchElementException
import javax.inject.Inject

class CachedFeedLoader @Inject constructor(
        private val mCacheDatabase: CacheApplicationDataBase,
        private val mCashContentListCommunicator: FeedRepository
) {

    ///region save paged models
    private fun savePageAsync(pageNumber: String, listType: AppConstants.ContentAction, feeds: List<Feed>): f_2 {
        return b_2.n { savePage(feeds, pageNumber, listType) }
                .w(a_2.b())
                .r(a_2.b())
    }

    private fun savePage(feeds: List<Feed>, page: String, listType: AppConstants.ContentAction) {
        // Only pages after the first one are appended to the stored list
        saveFeeds(feeds, e_2.t(page) && Integer.parseInt(page) > 1, listType.name)
    }
    ///endregion

    ///region saveFiltered models

    private fun saveFilteredAsync(programSlug: String, filter: String, feeds: List<Feed>): f_2 {
        return b_2.n { saveFiltered(feeds, programSlug, filter) }
                .w(a_2.b())
                .r(a_2.b())
    }

    private fun saveFiltered(feeds: List<Feed>, programSlug: String, filter: String) {
        saveFeeds(feeds, e_2.t(programSlug), filter)
    }
    ///endregion

    ///region save search models
    private fun saveSearchAsync(query: String, listType: AppConstants.ContentAction, feeds: List<Feed>): f_2 {
        return b_2.n { saveSearch(feeds, query, listType) }
                .w(a_2.b())
                .r(a_2.b())
    }

    private fun saveSearch(feeds: List<Feed>, query: String, listType: AppConstants.ContentAction) {
        saveFeeds(feeds, e_2.t(query), listType.name)
    }
    ///endregion

    ///region save viewAll models
    private fun saveViewAllAsync(programSlug: String, listType: AppConstants.ContentAction, feeds: List<Feed>): f_2 {
        return b_2.n { saveViewAll(feeds, programSlug, listType) }
                .w(a_2.b())
                .r(a_2.b())
    }

    private fun saveViewAll(feeds: List<Feed>, programSlug: String, listType: AppConstants.ContentAction) {
        saveFeeds(feeds, e_2.t(programSlug), listType.name)
    }

    fun saveFeeds(feeds: List<Feed>, hasNext: Boolean, listType: String) {
        if (feeds.isEmpty()) throw NoSuchElementException()
        saveFeedsToDatabase(feeds, hasNext, listType)
    }

    fun saveFeedsToDatabase(feeds: List<Feed>, hasNext: Boolean, listType: String) {
        if (hasNext) {
            val writeDao = mCacheDatabase.feedsDao()
            writeDao?.insertAll(feeds)
        } else {
            val feedDao = mCacheDatabase.feedsDao()
            feedDao?.replaceFeedsForKeys(feeds, listType, null)
        }
    }


    fun loadBookmarkFeeds(listType: AppConstants.ContentAction, programSlug: String, page: String): b_2 {
        return mCashContentListCommunicator.fetchBookmarkFeeds(programSlug, page)
                .E().e { feeds: List<Feed> ->
                    mapToListType(listType, feeds)
                }.f { feeds ->
                    savePageAsync(page, listType, feeds)
                }
    }


    private fun mapToListType(listType: AppConstants.ContentAction, feeds: List<Feed>): k_2<List<Feed>> {
        return i_2.h(FeedHelper.instance.prepareFeedsWithFilter(feeds, listType.name))
    }

    fun removeFeedsByType(filter: String) {
        val cachedDao = mCacheDatabase.feedsDao()
        cachedDao?.deleteFeedsByProgram(filter)
    }

    fun loadFeeds(listType: AppConstants.ContentAction?, vararg params: String): b_2 {
        return when (listType?.ordinal) {
            AppConstants.ContentAction.BOOKMARK.ordinal -> loadTypedFeeds(params[0], params[1], params[2])
            AppConstants.ContentAction.RECENT.ordinal -> loadSearchFeeds(listType!!, params[0], params[1])
            AppConstants.ContentAction.SUBMISSION_SUMMARY.ordinal -> loadViewAllFeeds(listType!!, params[0], params[1])
            AppConstants.ContentAction.SEARCH_VIEW_ALL.ordinal -> loadBookmarkFeeds(listType!!, params[0], params[1])
            else -> b_2.g()
        }
    }

    fun loadTypedFeeds(programSlug: String, page: String, filter: String): b_2 {
        return mCashContentListCommunicator.fetchTypedFeeds(programSlug, page, filter)
                .m { feeds -> singleOfFilteredFeeds(filter, feeds) }
                .n { feed -> saveFilteredAsync(page, filter, feed) }
    }

    fun singleOfFilteredFeeds(filter: String, feeds: List<Feed>): t_2<List<Feed>> = p_2.q(FeedHelper.instance
            .prepareFeedsWithFilter(feeds, filter))

    //endregion


    ///region search results from server

    fun loadSearchFeeds(listType: AppConstants.ContentAction, searchQuery: String, page: String): b_2 {
        return mCashContentListCommunicator.fetchSearchFeeds(searchQuery, page)
                .E().e { feeds: List<Feed> ->
                    mapToListTypeFromSearch(listType, feeds)
                }.f { feeds ->
                    saveSearchAsync(page, listType, feeds)
                }
    }


    private fun mapToListTypeFromSearch(listType: AppConstants.ContentAction, feeds: List<Feed>): k_2<List<Feed>> {
        return i_2.h(FeedHelper.instance.prepareFeedsWithFilter(feeds, listType.name))
    }


    ///region view all results from server

    fun loadViewAllFeeds(listType: AppConstants.ContentAction, topic: String, page: String): b_2 {
        return mCashContentListCommunicator.fetchViewAllFeeds(topic, page)
                .E().e { feeds: List<Feed> ->
                    mapToListTypeViewAll(listType, feeds)
                }.f { feeds ->
                    saveViewAllAsync(page, listType, feeds)
                }
    }

    private fun mapToListTypeViewAll(listType: AppConstants.ContentAction?, feeds: List<Feed>): k_2<List<Feed>> {
        return i_2.h(FeedHelper.instance.prepareFeedsWithFilter(feeds, listType!!.name))
    }
}
