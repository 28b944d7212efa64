/*
 * Shows assistant notification cards in a swipe-to-refresh list backed by
 * AssistantNotificationsViewModel, loading from the endpoint given in the fragment arguments.
 * onCreate resolves the parent TabNavigationListener, the view model, the action handler and the
 * endpoint. onViewCreated then wires the views, starts loading, observes items and registers with
 * EventBus, but only when the endpoint is not blank. The view model's notificationCount is shared
 * state: clear-all, dismiss events and counter events write it, and its observer forwards every
 * change to the parent. Becoming visible through onToggled refreshes the list and acknowledges all
 * notifications when the count is above zero.
 */
package app.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsViewModel
import com.weldatra.advodroid.assistantredux.AssistantActionType
import com.weldatra.advodroid.assistantredux.ImpressionTracker
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.NotificationCounterUpdateEvent
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import submission.AuthDialogHelper
import app.analytics.AssistantAnalytics
import app.assistant.listener.AssistantUserActionsHandler
import app.assistant.listener.ItemBinder
import app.assistant.model.AssistantCard
import app.databinding.SwipeRefreshBinding
import app.feature.assistant.TabNavigationListener
import app.fragment.ToggleListener
import analytics.Analytics
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.assistant5.ItemAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable

@AndroidEntryPoint
class AssistantNotificationsFragment : HiltFragmentBase(),
AssistantUserActionsHandler.Listener,
ToggleListener
{
    private var viewModel: AssistantNotificationsViewModel? = null
    private var binding: SwipeRefreshBinding? = null
    lateinit var mActionHandler: AssistantUserActionsHandler
    private var endpoint: String? = null
    // Last visibility passed to onToggled, kept so that refresh and clear-all run only on a
    // hidden-to-visible change.
    private var visibleToUser = false
    // Created in onViewCreated and passed to trackItemView for each bound row; it stays null if
    // the endpoint is blank.
    private var impressionTracker: ImpressionTracker<*>? = null
    // Set only when the parent fragment implements TabNavigationListener; otherwise state and
    // count changes are not forwarded anywhere.
    private var parentCallback : TabNavigationListener? = null

    private val adapter: ItemAdapter = ItemAdapter()


    private val disposables = CompositeDisposable()

    @Inject
    lateinit var mCacheManager: CacheManager

    companion object {

        /**
         * Stores the endpoint under "endpoint", which onCreate reads back; a missing or blank
         * value makes onViewCreated show the error state instead of loading.
         */
        fun newInstance(contentEndpoint: String): AssistantNotificationsFragment {
            val f = AssistantNotificationsFragment()
            val args = Bundle()
            args.putString("endpoint", contentEndpoint)
            f.arguments = args
            return f
        }

    }

    // The action handler was built with this fragment as its listener, so a finished card action
    // removes that card through the view model.
    override fun onActionPerformed(cardId: String) {
        viewModel?.dismiss(cardId)
    }

    // Looks up the ack-all endpoint in the cached assistant data and sends it as a dismiss
    // request. It then sets the count to 0 at once, without waiting for a response, and the count
    // observer passes that 0 to the parent.
    fun clearAll() {
        val url = mCacheManager
            .assistantDataCacheManager
            .getActionEndpoint(AssistantActionType.ACK_ALL_NOTIFICATION.type)
        mActionHandler.onDismissRequest(url, "ADV:NotificationCard:clearall")
        viewModel?.notificationCount?.value = 0
    }

    // Needs the inflated binding and viewLifecycleOwner, so it is called from onViewCreated.
    fun setupViews() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.mRecyclerView?.apply {
            this.layoutManager = layoutManager
            adapter = this@AssistantNotificationsFragment.adapter

        }


        binding?.mSwipeRefresh?.setOnRefreshListener { refreshNotifications() }

        // 112 and 1 are data-binding variable ids
        binding?.setVariable(112, viewModel?.cardData)
        binding?.mStateView?.setStateChangedListener(object : SCMultiStateView.StateListener() {
            override fun onStateChanged(viewState: Int) {
                parentCallback?.addFragment(viewState, this@AssistantNotificationsFragment)
            }
        })

        adapter.setItemBinder(object : ItemBinder<AssistantCard<Any>> {

            // Every row receives the action handler as a binding variable, so actions on a card
            // reach onActionPerformed on this fragment.
            override fun bindItem(binding: ViewDataBinding, position: Int, item: AssistantCard<Any>) {
                    binding.setVariable(1, mActionHandler)
                    AssistantAnalytics.trackItemView(item,
                        binding.root,
                        "assistant",
                        position,
                        impressionTracker)
            }

        })

        viewModel?.apply {
            viewState.observe(viewLifecycleOwner) {
                updateViewState(it)
            }
            notificationCount.observe(viewLifecycleOwner) {
                parentCallback?.replaceFragment(it,this@AssistantNotificationsFragment)
            }
            // The pair holds literal text first and a string resource id second; the id is used
            // only when the text is null. The refresh spinner is stopped as well.
            message.observe(viewLifecycleOwner) {
                binding?.mSwipeRefresh?.isRefreshing = false
                AuthDialogHelper.showMessage(requireActivity(), it.first ?: getString(it.second), false)
            }
        }

    }

    // Earlier observers are removed first, so calling this again after a new load does not stack
    // observers that would submit each list twice.
    fun observeItems() {
        viewModel?.items?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) {
                adapter.submitList(it)
                binding?.mSwipeRefresh?.isRefreshing = false
            }
        }
    }

    // With cached data the view model refreshes it; otherwise it loads from the endpoint and items
    // are re-observed. With no cache and a null endpoint nothing loads, yet the analytics event is
    // still sent.
    fun refreshNotifications() {
        viewModel?.run {
            if (hasCachedData()) refresh() else endpoint?.let {
                loadNotifications(it)
                observeItems()
            }
        }
        Analytics.track("ADV:NotificationsHistory:refresh")
    }

    fun updateViewState(state: Int) {
        binding?.mStateView?.setViewState(state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (parentFragment is TabNavigationListener) parentCallback=parentFragment as TabNavigationListener
        viewModel = ViewModelProvider(this).get(AssistantNotificationsViewModel::class.java)
        mActionHandler = AssistantUserActionsHandler(activity, this, AppConstants.ActionType.COMMON.name)
        endpoint = arguments?.getString("endpoint")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.assistant_notifications_fragment, container, false
        )
        return binding?.root
    }

    // Undoes onViewCreated: clears the view model, disposes the subscriptions and unregisters from
    // EventBus.
    override fun onDestroyView() {
        viewModel?.clear()
        if (!disposables.isDisposed){ disposables.dispose() }
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        // Only a dismiss event with a true payload resets the count; other events are ignored.
        if (event.type == AssistantEvent.AssistantEventType.NOTIFICATION_DISMISS && event.payload) {
            viewModel?.notificationCount?.value = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        endpoint?.takeIf { !it.isBlank() }?.let {
            setupViews()
            viewModel?.loadNotifications(it)
            impressionTracker = ImpressionTracker<Any?>(activity, "assistant")
            observeItems()
            EventBus.getDefault().register(this)
        } ?: binding?.mStateView?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
    }

    // Acts only when hidden changes to visible while the fragment is resumed. For example, with a
    // count of 3 it refreshes and then calls clearAll, which sets the count to 0.
    override fun onToggled(visibleToUser: Boolean) {
        if (!this.visibleToUser && visibleToUser && isResumed) {
            refreshNotifications()
            val count = viewModel?.notificationCount?.value ?: 0
            if (count > 0) {
                clearAll()
            }
        }
        this.visibleToUser = visibleToUser
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotificationCounterUpdateEvent) {
        // Overwrites the count with the posted value, and the count observer passes it to the
        // parent.
        viewModel?.notificationCount?.value = event.count
    }
}
