/*
 * Lists the likes on one content item, fetched through ContentRequests.fetchReactions with the
 * "like" reaction type. loadLikes fetches the first page with no cursor and replaces the adapter
 * contents; it runs on refresh and on reload. loadPreviousPage uses the lastId of the last row as
 * a cursor and appends older likes below a spinner. Both keep the base class's isLoading flag,
 * refresh indicator and state view in step, and store the latest request in eventTracker so
 * onDetach can drop it.
 */
package app.hilt.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiErrorHandler
import api.ApiErrorResponse
import api.GsonRequest
import api.requests.ContentRequests
import app.contentlist.di.LikeListAdapter
import app.core.SessionStore
import submission.AuthDialogHelper
import com.weldatra.advodroid.api.model.ReactionsResponse
import model.ReactionLikeCardDataModel
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.ContentListUpdateEvent
import com.weldatra.advodroid.events.NoNetworkEvent
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class LikeListFragment : LikesListFragmentBase() {
    /**
     * Created in onCreateView, so the loading methods assume the view already exists.
     */
    private lateinit var mLikeListAdapter: LikeListAdapter
    @Inject
    lateinit var mContentService: ContentRequests

    // Next-page loading is not used; older likes are loaded in loadPreviousPage
    override fun loadNextPage() {}

    /**
     * A list shorter than one page means the server had nothing more. For example, with a page
     * size of 20 and 12 rows the method returns at once.
     */
    override fun loadPreviousPage() {
        val pageSize = resources.getInteger(R.integer.feed_per_page_size)
        if (mLikeListAdapter.itemCount < pageSize) {
            return
        }
        // Set before the request and cleared again in every callback, including each failure path.
        isLoading = true
        // Read before showSpinner, so the last row is still a like card and not the spinner; its
        // lastId serves as the paging cursor.
        val lastDate = (mLikeListAdapter.getItem(mLikeListAdapter.itemCount - 1) as ReactionLikeCardDataModel).lastId
        mLikeListAdapter.showSpinner()
        eventTracker = mContentService?.fetchReactions(
            SessionStore.getSessionId(),
            contentId,
            SessionStore.getApiKey(),
            "like",
            lastDate,
            pageSize.toString(),
            {
                // Success removes the spinner before appending, so new rows follow the real items.
                binding.refreshLayout.isRefreshing = false
                isLoading = false
                mLikeListAdapter.removeSpinner()
                mLikeListAdapter.appendReactions(it.reactions)
                binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
            }, object : ApiErrorHandler() {
                override fun onNoConnection(e: ApiErrorResponse) {
                    isLoading = false
                    mLikeListAdapter.removeSpinner()
                    EventBus.getDefault().post(NoNetworkEvent())
                }

                // Unlike loadLikes, a failed older page keeps the current list and state view and
                // only stops the loading spinner.
                override fun handleApiError(errorResponse: ApiErrorResponse) {
                    super.handleApiError(errorResponse)
                    isLoading = false
                    mLikeListAdapter.removeSpinner()

                }

                // The retry dialog calls loadPreviousPage again, which recomputes the cursor from
                // the current last row.
                override fun onTimeout(e: ApiErrorResponse) {
                    AuthDialogHelper.showRetry(activity) { loadPreviousPage() }
                    isLoading = false
                    mLikeListAdapter.removeSpinner()
                }
            }
        )
    }

    override fun onRefresh() {
        loadLikes()

    }

    override fun reloadContent() {
        loadLikes()
    }

    /**
     * A null cursor requests the newest page, which showLikes uses to replace whatever the adapter
     * held.
     */
    private fun loadLikes() {
        val pageSize = resources.getInteger(R.integer.feed_per_page_size)
        eventTracker = mContentService?.fetchReactions(
            SessionStore.getSessionId(),
            contentId,
            SessionStore.getApiKey(),
            "like",
            null,
            pageSize.toString(),
            {
                binding.refreshLayout.isRefreshing = false
                showLikes(it)
            }, object : ApiErrorHandler() {
                override fun onNoConnection(e: ApiErrorResponse) {
                    binding.refreshLayout.isRefreshing = false
                    EventBus.getDefault().post(NoNetworkEvent())
                }

                override fun handleApiError(errorResponse: ApiErrorResponse) {
                    super.handleApiError(errorResponse)
                    binding.refreshLayout.isRefreshing = false
                    binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
                }

                // Shows the error state and also offers a retry that restarts the first-page load.
                override fun onTimeout(e: ApiErrorResponse) {
                    AuthDialogHelper.showRetry(activity) { loadLikes() }
                    binding.refreshLayout.isRefreshing = false
                    binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
                }
            }
        )
    }

    /**
     * An empty result switches to the likes empty-state image and text instead of replacing the
     * list. Either way the total is posted afterwards.
     */
    private fun showLikes(data: ReactionsResponse) {
        if (data.reactions.size > 0) {
            mLikeListAdapter.replaceReactions(data.reactions)
            binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
        } else {
            loadContent(
                R.drawable.empty_state_likes,
                getString(R.string.no_likes),
                getString(R.string.no_bookmarks_secondary)
            )
        }
        // The total is turned into a string, or an empty string when reactionInfo is null.
        val totalLikes = if (data.reactionInfo != null) data.reactionInfo.total.toString() + "" else ""

        //Post Event to update content list
        EventBus.getDefault().post(ContentListUpdateEvent(totalLikes, -1, -1))
    }

    /**
     * The base class inflates the list; this subclass drops the base item decoration and attaches
     * its own adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.list.removeItemDecoration(itemDecoration)
        mLikeListAdapter = LikeListAdapter(feedId, contentId)
        binding.list.adapter = mLikeListAdapter
        return view
    }

    /**
     * Passes the most recent request to removeFromCacheQuietly before detaching, so a finished
     * fragment does not keep it.
     */
    override fun onDetach() {
        GsonRequest.removeFromCacheQuietly(eventTracker)
        super.onDetach()
    }
}
