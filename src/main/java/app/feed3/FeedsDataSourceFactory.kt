package app.feed3

import conversion.ModelConverter
import app.feed.cards.CardModel
import com.weldatra.advodroid.cache.CacheApplicationDataBase
import androidx.paging.DataSource
import javax.inject.Inject
import app.core.SessionStore

/**
 * Builds the paged data source factory for the feeds kept in the cache database.
 */

class FeedsDataSourceFactory @Inject constructor(
        val mDatabase: CacheApplicationDataBase
) {
    /**
     * Creates the data source factory for the given keys, converting each page of feeds
     * with the given ModelConverter
     */
    fun createFeedsDataSourceFactory(programId: String?, filterKey: String?, modelConverter: ModelConverter): DataSource.Factory<Int, CardModel> {
        val feedDao = mDatabase.getJobDao()
        // the lists are stored (CachedFeedLoader) under their filter (bookmarks) or their list type, and the program id
        val resultFactory = feedDao!!.createFeedPagingSourceById(programId ?: filterKey, SessionStore.getProgramId())
                .mapByPage { feeds -> modelConverter.convert(feeds) }
        return resultFactory
    }
}
