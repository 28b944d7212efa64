/*
 * Shows a refreshable list of assistant cards for the service endpoint passed in the fragment
 * arguments, or shows the error state when that endpoint is blank. On view creation it gives both
 * endpoints to the view model, then sets up the list and its listeners. Each batch the view
 * model's live data emits sets the multi-state view, stops the swipe spinner and replaces the
 * adapter list. Swipe refresh asks the view model to reload, and state changes and becoming
 * visible report the current view state to the parent tab listener. onCreate captures that parent
 * before onViewCreated wires anything that reports to it.
 */
package app.assistant.di

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.assistant.binding.DiffAdapter
import app.assistant.listener.AssistantUserActionsHandler
import app.assistant.listener.ItemBinder
import app.assistant.model.AssistantCard
import app.databinding.MultiStateRefreshBinding
import app.feature.assistant.TabNavigationListener
import app.feed.batch.ItemBatch
import app.fragment.ToggleListener
import com.weldatra.advodroid.assistantredisign.explore.AssistantExploreViewModel
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that shows a list of explore service items from the assistant
 * */
@AndroidEntryPoint
class AssistantExploreFragment : FragmentBase(), ToggleListener {

    /* Binding View */
    var binding : MultiStateRefreshBinding? = null
    /**
     * Stays null when the endpoint is blank, so each later use goes through a null-safe call.
     */
    private var viewModel :AssistantExploreViewModel? = null

    /* Adapter */
    private var adapter : DiffAdapter<AssistantCard<*>>? = null
    private var helper: AssistantUserActionsHandler? = null

    /* Parent Notify */
    private var parentListener : TabNavigationListener? = null
    /**
     * Holds the last value passed to onToggled, so only a hidden-to-visible change reports to the
     * parent and is tracked.
     */
    private var visible: Boolean = false


    private fun refresh() {
        viewModel?.reload()
        Analytics.trackEvent("ADV:AssistantExplore:refresh")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent : Fragment? = parentFragment
        // If the parent does not implement the interface, parentListener stays null and every
        // report to it is silently dropped.
        if (parent is TabNavigationListener) {
            parentListener = parent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.assistant_explore_fragment,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Check if endpoint was passed use in ViewModel for Assistant
        val endpoint = requireArguments().getString(ENDPOINT_KEY)
        // A whitespace-only value such as "  " also counts as missing. Returning here skips the
        // helper, view model, adapter, swipe and state listeners, so the error state stays with
        // nothing to reload it.
        if (endpoint == null || endpoint.isBlank()) {
            binding?.multiStateView?.viewState = SCMultiStateView.VIEW_STATE_ERROR
            return
        } else {
            helper = AssistantUserActionsHandler(requireActivity())
        }

        // Setup View Model
        viewModel = ViewModelProvider(this).get(AssistantExploreViewModel::class.java)
        // The quick-action endpoint may be null, since the factory accepts a nullable value for
        // it.
        viewModel?.updateQueries(
            requireArguments().getString(ENDPOINT_KEY),
            requireArguments().getString(ENDPOINT_QUICK_ACTION_KEY)
        )

        // Setup Adapter
        adapter = DiffAdapter()
        adapter?.setListener(object : ItemBinder<Any> {
            override fun bind(binding: ViewDataBinding) {
                // Every row binding the adapter creates gets the shared actions handler under this
                // variable id, so row clicks can reach it.
                binding.setVariable(1, helper)
            }
        })

        // Setup Recycler View
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.let {
            val itemDecoration = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    it.context,
                    R.drawable.assistant_landing_list_divider
                )!!
            )
            it.addItemDecoration(itemDecoration)
        }


        // Setup Swipe Refresh
        binding?.swipeRefresh?.setOnRefreshListener {
            refresh()
        }

        // Setup MultiState View
        binding?.multiStateView?.setStateChangedListener {
            // Each state change is forwarded with this fragment, so the parent sees the new state
            // even while the tab is already visible.
            parentListener?.addFragment(it, this)
        }

        // Bind Live Data
        viewModel?.liveData?.observe(viewLifecycleOwner,
            Observer<ItemBatch> { model ->
                binding?.let { binding ->
                    binding.multiStateView.viewState = model.pageIndex
                    // Clears the spinner on every emitted batch, including the one that answers a
                    // swipe-triggered reload.
                    binding.swipeRefresh.isRefreshing = false
                }
                // The DiffAdapter receives the whole new list for the batch, not an append.
                adapter?.submitList(model.items)
            }
        )
    }

    override fun onToggled(visible: Boolean) {
        // For example, going from false to true reports the current state and tracks a tap, while
        // true to true or any change to false only updates the flag.
        if (!this.visible && visible) {
            binding?.let {
                parentListener?.addFragment(it.multiStateView.viewState, this)
            }
            Analytics.trackEvent("ADV:AssistantExplore:tap")
        }
        this.visible = visible
    }

    companion object {
        private const val ENDPOINT_KEY: String = "endpoint"
        private const val ENDPOINT_QUICK_ACTION_KEY: String = "endpoint_quick_actions"

        @JvmField
        val FACTORY: Factory = Factory()

        /**
         * The internal constructor leaves FACTORY as the way other modules get a Factory.
         */
        class Factory internal constructor() {
            fun newInstance(
                serviceEndpoint: String,
                quickActionsEndpoint: String?
            ): AssistantExploreFragment {
                // These keys are the ones onViewCreated reads back through requireArguments.
                val args: Bundle = Bundle().apply {
                    putString(ENDPOINT_KEY, serviceEndpoint)
                    putString(ENDPOINT_QUICK_ACTION_KEY, quickActionsEndpoint)
                }

                return AssistantExploreFragment().apply {
                    arguments = args
                }
            }
        }
    }
}
