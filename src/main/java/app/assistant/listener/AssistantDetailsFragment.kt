package app.assistant.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.assistant5.ItemAdapter
import app.analytics.AssistantAnalytics
import app.assistant.model.AssistantCard
import app.assistant.model.ServicesIntroCard
import app.databinding.ContentListBinding
import app.feature.ProfileUtils
import app.fragment.ToolbarProvider
import app.profile.SessionState
import submission.AuthDialogHelper
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.assistantredux.AssistantDetailsViewModel
import com.weldatra.advodroid.assistantredux.ImpressionTracker
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@AndroidEntryPoint
class AssistantDetailsFragment : HiltFragment(), AssistantUserActionsHandler.Listener, ToolbarProvider {

    /**
     * Filled in by Hilt and only ever used through safe calls, so a missing instance skips all
     * list setup instead of crashing.
     */
    @JvmField
    @Inject
    var cacheManager: CacheManager? = null
    /**
     * Assigned only inside the cache observer once cached data is reported, so any access before
     * that would throw.
     */
    private lateinit var viewModel: AssistantDetailsViewModel
    private lateinit var viewBinder: ContentListBinding
    /**
     * Created only when the arguments carry a list type, and otherwise stays null even though it
     * is still bound to every row.
     */
    private var presenter: AssistantUserActionsHandler? = null
    private var listType: AppConstants.ActionType? = null
    private var pagingCallback: PagingCallback? = null
    private var refreshNeeded = false
    private var impressionTracker: ImpressionTracker<AssistantCard<*>?>? = null
    private val listAdapter = ItemAdapter()
    /**
     * Bound to the layout and toggled through the paging callback's onLoadingChanged.
     */
    private val loading = ObservableBoolean()

    /**
     * Members with default bodies are optional for implementers, and the others must be supplied.
     */
    interface PagingCallback {
        fun onEmptyChanged(b: Boolean)
        fun onLoadingChanged(isLoading: Boolean)
        fun onItemsUpdated(list: AssistantCard<*>?) {}
        fun onPagingError(message: String?)
        fun onBackRequested()
        fun onPageSelected(page: Int) {
            // ignore
        }
    }

    /**
     * Records the acted-on card id as a filter on the source factory and marks the list as changed
     * for onDestroyView.
     */
    override fun onActionPerformed(cardId: String) {
        viewModel.sourceFactory.setFilterId(cardId)
        refreshNeeded = true
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(requireContext())
        viewBinder.contentList.layoutManager = layoutManager
        viewBinder.contentList.adapter = listAdapter
        listAdapter.setItemBinder(object : ItemBinder<AssistantCard<*>> {
            override fun bindItem(binding: ViewDataBinding, position: Int, assistantCard: AssistantCard<*>?) {
                // Every row gets the same presenter, and impressions are tracked only for non-null
                // cards, so placeholder rows are not counted.
                binding.setVariable(1, presenter)
                if (assistantCard != null) {
                    AssistantAnalytics.trackItemView(
                        assistantCard, binding.root,
                        "assistant", position, impressionTracker
                    )
                }
            }
        })
        // Pull-to-refresh goes through refresh(), which also resets the multi-state view to
        // loading.
        viewBinder.swipeRefresh.setOnRefreshListener { refresh() }
        viewBinder.setVariable(112, loading)
    }

    /**
     * Assigns a new callback object to the field on each call, replacing any earlier one.
     */
    private fun createPagingCallback() {
        pagingCallback = object : PagingCallback {
            override fun onItemsUpdated(assistantCard: AssistantCard<*>?) {
                // Relies on the card being a ServicesIntroCard or null, and any other subtype
                // makes this cast throw.
                viewBinder.setContentListState(assistantCard as ServicesIntroCard?)
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                loading.set(isLoading)
            }

            override fun onEmptyChanged(isEmpty: Boolean) {
                if (isEmpty) {
                    viewBinder.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_EMPTY)
                } else {
                    viewBinder.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
                    // Jumps back to the top whenever content becomes visible again after an empty
                    // state.
                    viewBinder.contentList.scrollToPosition(0)
                }
            }

            override fun onBackRequested() {
                activity?.onBackPressed()
            }

            override fun onPagingError(message: String?) {
                // The error state replaces the list only when the adapter holds nothing, so rows
                // already loaded stay visible.
                if (!listAdapter.hasItems()) showContent()
                val rootView = activity
                // The error dialog needs a live activity with a body view. A null message falls
                // back to the generic paging error string.
                if (rootView != null && !rootView.isFinishing) {
                    if (rootView.findViewById<View>(R.id.body) != null) {
                        AuthDialogHelper.showError(
                            rootView,
                            message ?: getString(R.string.assistant_paging_error),
                            false
                        )
                    }
                }
            }
        }
    }

    private fun observePagedList() {
        // Drops earlier observers first so repeated calls from refresh() do not stack duplicate
        // submissions.
        viewModel.pagedList?.removeObservers(this)
        viewModel.pagedList?.observe(
            viewLifecycleOwner,
            Observer { pagedList ->
                listAdapter.submitList(pagedList)
                // Each newly delivered list ends any pull-to-refresh spinner.
                viewBinder.swipeRefresh.setRefreshing(false)
            }
        )
    }

    private fun refresh() {
        viewBinder.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING)
        // Without a data source the paging callback and observer have to be set up again
        if (!viewModel.sourceFactory.hasDataSource()) {
            createPagingCallback()
            observePagedList()
        } else {
            viewModel.boundaryCallbackFactory.refresh()
        }
    }

    /**
     * Despite its name, this stops the refresh indicator and switches the multi-state view to its
     * error state.
     */
    private fun showContent() {
        viewBinder.swipeRefresh.setRefreshing(false)
        viewBinder.multiStateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
    }

    private fun showGuestState(listType: AppConstants.ActionType?) {
        val isGuest = SessionState.isGuest(requireContext())
        var titleTextResId: Int
        var messageTextResId: Int
        var imageResId: Int
        val actionButtonText: String
        // RESOURCES gets its own texts and image, and every other type, null included, gets the
        // landing ones.
        if (listType == AppConstants.ActionType.RESOURCES) {
            titleTextResId = R.string.assistant_guest_resources
            messageTextResId = R.string.assistant_guest_resources_secondary
            imageResId = R.drawable.assistant_resources_guest_mode
        } else {
            titleTextResId = R.string.assistant_guest_langing
            messageTextResId = R.string.assistant_guest_langing_secondary
            imageResId = R.drawable.assistant_landing_guestmode
        }
        // Clearing the layout transition makes the swap to the state view happen without
        // animation.
        viewBinder.multiStateView.layoutTransition = null
        // Guests get "join now" and the login landing screen, while signed-in users who are not
        // active get "complete registration" and the feed.
        actionButtonText = if (isGuest) requireContext().getString(R.string.join_now)
        else requireContext().getString(R.string.complete_registration)
        ProfileUtils.showStateView(
            viewBinder.multiStateView,
            titleTextResId,
            messageTextResId,
            imageResId,
            actionButtonText,
            if (isGuest) AppConstants.LandingScreen.LOGIN else AppConstants.LandingScreen.MY_FEED
        )
    }

    /**
     * The true branch styles the header for the current list type, and the false branch collapses
     * it and shows the guest screen instead of the list.
     */
    private fun updateToolbar(showContent: Boolean) {
        if (showContent) {
            viewBinder.toolbar.setTitle("")
            when (viewModel.listType) {
                // These four types show the view model's list title as a ServicesIntroCard. The
                // transition's start and end are the same state, so transitionToEnd simply settles
                // on it.
                AppConstants.ActionType.ANSWERED_POLLS, AppConstants.ActionType.NOTIFICATIONS, AppConstants.ActionType.TODO, AppConstants.ActionType.POLL -> {
                    val titleText = viewModel.listTitle
                    viewBinder.setContentListState(
                        ServicesIntroCard(
                            titleText
                        )
                    )
                    viewBinder.motionLayout.setTransition(
                        R.id.toolbar_and_text_state,
                        R.id.toolbar_and_text_state
                    )
                    viewBinder.motionLayout.transitionToEnd()
                }
                // Resources and service lists animate from the expanded header to the collapsed
                // one.
                AppConstants.ActionType.RESOURCES, AppConstants.ActionType.SERVICE -> {
                    viewBinder.motionLayout.setTransition(
                        R.id.resources_expanded,
                        R.id.resources_collapsed
                    )
                    viewBinder.motionLayout.transitionToEnd()
                }
                else -> {}
            }
        } else {
            viewBinder.motionLayout.setTransition(R.id.toolbar_and_text_state, R.id.toolbar_and_text_state)
            viewBinder.motionLayout.transitionToStart()
            showGuestState(viewModel.listType)
        }
    }

    override fun getToolbar(): Toolbar? {
        // Returns null when asked before onCreateView has created the binding.
        return if (this::viewBinder.isInitialized) viewBinder.toolbar else null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createPagingCallback()
        impressionTracker = ImpressionTracker<AssistantCard<*>?>(activity, "assistant")
        // Values that are false or null are ignored, and setup runs only on the first true value.
        cacheManager?.assistantLiveData?.observe(
            viewLifecycleOwner,
            Observer { isDataCached: Boolean? ->
                if (true == isDataCached) {
                    // Scoped to the fragment, not its view, so the same view model is returned
                    // when the view is recreated.
                    viewModel = ViewModelProvider(this)[AssistantDetailsViewModel::class.java]
                    val arguments = arguments
                    if (arguments != null) {
                        listType =
                            arguments.getSerializable("type") as AppConstants.ActionType?
                        if (listType != null) {
                            presenter = AssistantUserActionsHandler(activity, this, listType!!.name)
                            // Missing title or ids are passed to load as empty strings.
                            val title = arguments.getString("title") ?: ""
                            val ids = arguments.getString("ids") ?: ""
                            viewModel.load(listType!!, title, ids, pagingCallback)
                        }
                    }
                    // An active session enables the list. Otherwise only the guest state is shown,
                    // and the adapter and observer are never set up.
                    val isGuestModeAllowed = SessionState.isActive(requireContext())
                    updateToolbar(isGuestModeAllowed)
                    if (isGuestModeAllowed) {
                        setupList()
                        observePagedList()
                    }
                    // Removing the observer after the first true value keeps later cache updates
                    // from repeating the whole setup.
                    cacheManager?.assistantLiveData?.removeObservers(viewLifecycleOwner)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinder = DataBindingUtil.inflate(inflater, R.layout.assistant_details_fragment, container, false)
        return viewBinder.root
    }

    override fun onDestroyView() {
        if (this::viewModel.isInitialized) {
            viewModel.invalidate()
        }
        if (refreshNeeded && viewModel.listType === AppConstants.ActionType.TODO) {
            EventBus.getDefault().post(
                AssistantEvent(AssistantEvent.AssistantEventType.TODO, true)
            )
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Null values are stored as they are. A null list type leads onActivityCreated to skip
         * both the presenter and the load.
         */
        @JvmStatic
        fun create(
            listType: AppConstants.ActionType?,
            title: String?,
            ids: String?
        ): AssistantDetailsFragment {
            val fragment = AssistantDetailsFragment()
            val arguments = Bundle()
            arguments.putSerializable("type", listType)
            arguments.putString("title", title)
            arguments.putString("ids", ids)
            fragment.arguments = arguments
            return fragment
        }
    }
}
