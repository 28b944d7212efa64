package app.feed3

import api.ApiErrorHandler
import api.requests.ContentRequests
import app.core.SessionStore
import com.android.volley.Response
import com.android.volley.VolleyError
import com.weldatra.advodroid.api.model.FeedResponse
import com.weldatra.advodroid.api.model.feed.Feed
import io.reactivex.rxjava3.core.Single
import submission.ViewUtils

/**
 * Loads the pages of the content lists from the server, for the session's program: a profile's bookmarks, its
 * recent activity (the content it submitted), a submission summary and a search "view all" list.
 */
class FeedRepository(private val contentRequests: ContentRequests) {

    /** The bookmarks of [profileId] older than [olderThanId], of the bookmark filter [filterType]. */
    fun fetchTypedFeeds(profileId: String, olderThanId: String?, filterType: String): Single<List<Feed>> =
        request { listener, errorHandler ->
            contentRequests.fetchBookmarkedFeed(
                SessionStore.getSessionId(), profileId, SessionStore.getProgramId(), olderThanId, PAGE_SIZE,
                ViewUtils.getWidth(), filterType, listener, errorHandler
            )
        }

    /** The recent activity (submitted content) of [profileId] older than [olderThanId]. */
    fun fetchSearchFeeds(profileId: String, olderThanId: String?): Single<List<Feed>> =
        request { listener, errorHandler ->
            contentRequests.fetchSubmittedFeed(
                SessionStore.getSessionId(), profileId, SessionStore.getProgramId(), olderThanId, PAGE_SIZE,
                ViewUtils.getWidth(), listener, errorHandler
            )
        }

    /** The content of the submission summary [summaryId] older than [olderThanId]. */
    fun fetchViewAllFeeds(summaryId: String, olderThanId: String?): Single<List<Feed>> =
        request { listener, errorHandler ->
            contentRequests.fetchSubmissionSummaryFeed(
                SessionStore.getSessionId(), SessionStore.getProgramId(), summaryId, olderThanId, PAGE_SIZE,
                ViewUtils.getWidth(), listener, errorHandler
            )
        }

    /** The page [page] of the "view all" list at the api path [apiUrl]. */
    fun fetchBookmarkFeeds(apiUrl: String, page: String): Single<List<Feed>> =
        request { listener, errorHandler ->
            contentRequests.fetchUserFeed(apiUrl, page, ViewUtils.getWidth(), listener, errorHandler)
        }

    private fun request(
        send: (Response.Listener<FeedResponse>, ApiErrorHandler) -> Unit
    ): Single<List<Feed>> = Single.create { emitter ->
        send(
            Response.Listener { response -> emitter.onSuccess(response.feedItems ?: emptyList()) },
            object : ApiErrorHandler() {
                override fun onErrorResponse(error: VolleyError) {
                    super.onErrorResponse(error)
                    emitter.tryOnError(error)
                }
            }
        )
    }

    private companion object {
        /** Page size of the content lists, as the paged feed list asks for them. */
        const val PAGE_SIZE = "20"
    }
}
