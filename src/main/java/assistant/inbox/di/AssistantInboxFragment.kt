/*
 * Hosts the assistant inbox list and keeps its screen state in step with AssistantInboxViewModel.
 * onViewCreated gets the view model, saves the first configuration and observes its cards, errors,
 * navigation events and inbox count; each emission updates the multi-state view, the swipe
 * spinner, the parent tab listener or the bottom-nav badge. refreshInbox is the one path that
 * shows loading and asks the view model to reload; it is reached from pull-to-refresh, from
 * onResume and from onToggled. The EventBus subscription runs from onViewCreated to onDestroyView,
 * so inbox notifications are handled only while a view exists.
 */
package assistant.inbox.di

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.assistant.listener.AssistantUserActionsHandler
import app.databinding.ListStateBinding2
import app.feature.assistant.TabNavigationListener
import app.fragment.ToggleListener
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService
import com.weldatra.advodroid.assistantredisign.inbox.AssistantInboxViewModel
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import submission.ToastUtils

@AndroidEntryPoint
class AssistantInboxFragment : ComponentFragment(), ToggleListener {

    private var binding: ListStateBinding2? = null

    private var viewModel: AssistantInboxViewModel? = null

    private var parentListener: TabNavigationListener? = null
    /**
     * Starts true, so onResume can refresh before onToggled has ever been called.
     */
    private var visibleToUser = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // When the parent is not a TabNavigationListener this stays null, and state changes and
        // navigation events are then dropped.
        if (parentFragment is TabNavigationListener) parentListener =
            parentFragment as TabNavigationListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ListStateBinding2>(
            inflater,
            R.layout.assistant_inbox_fragment_layout,
            container,
            false
        )?.apply {
            swipeRefresh?.setOnRefreshListener {
                refreshInbox()
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Pairs with the register call at the end of onViewCreated, so each created view holds
        // exactly one subscription.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssistantEvent<Boolean>) {
        if (event.type == AssistantEvent.AssistantEventType.INBOX_NOTIFICATION) {
            // Payload true reloads the list; false only shows an error toast and leaves the
            // current state.
            if (event.payload) {
                viewModel?.refresh()
            } else {
                ToastUtils.showToast(R.string.api_404_error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (visibleToUser) {
            // A null view model or a changed configuration both make the comparison not true and
            // trigger a full refresh; otherwise only the new orientation is passed on.
            if (viewModel?.isConfigurationUnchanged(resources.configuration) != true) refreshInbox() else viewModel?.updateOrientation(
                resources.configuration.orientation
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel = ViewModelProvider(this).get(AssistantInboxViewModel::class.java)
        binding?.apply {
            setViewModel(AssistantUserActionsHandler(activity))
            stateView.setStateChangedListener(object : SCMultiStateView.StateChangedListener {
                override fun onStateChanged(i: Int) {
                    // Forwards every state of the multi-state view to the parent together with
                    // this fragment.
                    parentListener?.addFragment(i, this@AssistantInboxFragment)
                }
            })
        }
        viewModel?.apply {
            // Saved only once, so later onResume calls compare against the configuration from the
            // first view creation.
            if (this.savedConfiguration() == null) {
                saveConfiguration(resources.configuration)
            }
            with(cards) {
                observe(viewLifecycleOwner) { data ->
                    binding?.apply {
                        // Covers both a null emission and a null or empty item list.
                        if (data?.items.isNullOrEmpty()) {
                            stateView.viewState = SCMultiStateView.VIEW_STATE_EMPTY
                        } else {
                            stateView.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                            header.root.visibility =
                                if (shouldShow()) View.VISIBLE else View.GONE
                        }
                        setFilter(data)
                        // Both outcomes end a pull-to-refresh, on success here and on failure in
                        // the errors observer.
                        swipeRefresh.isRefreshing = false
                        markInboxSeen()
                        AssistantWidgetService.sendUpdateBroadcast(requireContext())
                    }
                }
            }
            with(errors) {
                observe(viewLifecycleOwner) { throwable ->
                    Logger.logError(throwable)
                    binding?.apply {
                        swipeRefresh.isRefreshing = false
                        stateView.viewState = SCMultiStateView.VIEW_STATE_ERROR
                    }
                }
            }
            with(navigationEvents) {
                observe(viewLifecycleOwner) { handler ->
                    parentListener?.popBackStack(handler)
                }
            }
            with(inboxCount) {
                observe(viewLifecycleOwner) { count ->
                    EventBus.getDefault()
                        .post(BottomNavCounterUpdateEvent("assistant", count ?: 0))
                }
            }
        }

        EventBus.getDefault().register(this)
    }

    override fun onToggled(i: Boolean) {
        // Acts only on a hidden-to-visible change: false then true refreshes when resumed, while
        // true then true does nothing.
        if (!visibleToUser && i) {
            if (isResumed) refreshInbox()
            Analytics.trackEvent("ADV:AssistantInbox:tap")
        }
        visibleToUser = i
    }

    private fun refreshInbox() {
        binding?.apply {
            // Does nothing while binding is null; otherwise replaces the swipe spinner with the
            // loading state before the reload starts.
            swipeRefresh.isRefreshing = false
            stateView.viewState = SCMultiStateView.VIEW_STATE_LOADING
            this@AssistantInboxFragment.viewModel?.refresh()
            Analytics.trackEvent("ADV:AssistantInbox:refresh")
        }
    }
}
