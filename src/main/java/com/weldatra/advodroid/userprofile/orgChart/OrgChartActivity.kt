/*
 * Shows a paged organization chart for the user whose id arrives in the "user_id" intent extra.
 * onCreate sets up the toolbar, then either shows the error state for a missing id or builds the
 * adapter and item click handling, creates a LivePagedListBuilder over OrgChartDataSourceFactory,
 * and observes the resulting LiveData. Each PagedList it emits is submitted to the adapter. The
 * factory also receives a ViewStateListener whose callbacks switch the multi-state view between
 * content, empty and error.
 */
package com.weldatra.advodroid.userprofile.orgChart

import app.assistant.listener.ItemBinder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.userprofile.ViewOrgChartProfileActivity
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListStateBinding
import orgchart.OrgChartDataSource
import orgchart.OrgChartDataSourceFactory
import orgchart.OrgChartPagedAdapter
import orgchart.ProfileBaseActivity
import orgchartmodel.OrgChartItem

@DeepLink
@AndroidEntryPoint
class OrgChartActivity : ProfileBaseActivity() {
    /**
     * Passed to OrgChartDataSourceFactory as its way to report loading and empty results back to
     * the screen.
     */
    interface ViewStateListener {
        fun onLoadingStateChanged(isLoading: Boolean)
        fun onEmptyState()
    }

    /**
     * Read only in onDestroy, behind an isInitialized check, so destroying the activity while it
     * is unset does not throw.
     */
    lateinit var mDataSource: OrgChartDataSource
    private var binding: ListStateBinding? = null
    private var userId: String? = null

    lateinit var mPagedAdapter: OrgChartPagedAdapter
    lateinit var mPagedListLiveData: LiveData<PagedList<OrgChartItem>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ListStateBinding>(this, R.layout.activity_org_chart)
        // If the binding or its listViewModel is null, setToolbar receives null.
        val toolbar: Toolbar? = binding?.listViewModel?.toolbar
        setToolbar(toolbar)

        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.organization_chart_title))
        }

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setHomeButtonEnabled(true)
        }

        userId = getIntent().getStringExtra("user_id")
        // Returning here leaves mPagedAdapter and mPagedListLiveData uninitialized, so
        // setupPagedList and observePagedList must stay after this check.
        if (userId.isNullOrBlank()) {
            binding?.multiStateView?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
            return
        }

        // Tapping an item opens its profile by id in a new task.
        mPagedAdapter = OrgChartPagedAdapter(
            OrgChartPagedAdapter.Callback { item ->
                val intent = ViewOrgChartProfileActivity.createIntent(this@OrgChartActivity, item.id)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        )

        mPagedAdapter.setItemBinder(object : ItemBinder<OrgChartItem> {
            override fun bindItem(dataBinding: ViewDataBinding, position: Int, item: OrgChartItem) {
                // Replaces the click handling for each bound row: a navigation url on the item
                // wins over the profile screen.
                dataBinding.getRoot().setOnClickListener { view: View ->
                    val intent = ViewOrgChartProfileActivity.createIntent(view.getContext(), item.id)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val action = item.action
                    if (action != null) {
                        val navigation = action.navigation
                        if (navigation != null) {
                            val fallbackUrl: String? = navigation.url
                            // Example: an item whose action.navigation.url is set opens that Uri
                            // through DeeplinkHandler; with action, navigation or url null it
                            // falls through to the profile intent.
                            if (fallbackUrl != null) {
                                val newIntent = DeeplinkHandler.createIntentWithUri(
                                    this@OrgChartActivity,
                                    Uri.parse(fallbackUrl)
                                )
                                this@OrgChartActivity.startActivity(newIntent)
                                // Skips the default profile launch below.
                                return@setOnClickListener
                            }
                        }
                    }
                    view.getContext().startActivity(intent)
                }
            }
        })

        val recyclerView: RecyclerView? = binding?.recyclerView
        recyclerView?.setLayoutManager(LinearLayoutManager(this))
        binding?.recyclerView?.setAdapter(mPagedAdapter)

        setupPagedList()
        observePagedList()
    }

    override fun onDestroy() {
        if (this::mDataSource.isInitialized) {
            mDataSource.disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun getBinding(): ListStateBinding? {
        return binding
    }

    private fun setupPagedList() {
        val listener = object : ViewStateListener {
            // Mapping as written: true shows content, false shows the empty state, and
            // onEmptyState shows the error state.
            override fun onLoadingStateChanged(isLoading: Boolean) {
                if (isLoading) {
                    binding?.multiStateView
                        ?.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
                } else {
                    binding?.multiStateView
                        ?.setViewState(SCMultiStateView.VIEW_STATE_EMPTY)
                }
            }

            override fun onEmptyState() {
                binding?.multiStateView
                    ?.setViewState(SCMultiStateView.VIEW_STATE_ERROR)
            }
        }

        // Pages of 10, an initial load of 10 and a prefetch distance of 10 / 2 = 5 items, with
        // placeholders enabled.
        val numResources = 10
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(numResources)
            .setInitialLoadSizeHint(numResources)
            .setPrefetchDistance(numResources / 2)
            .build()
        // The early return in onCreate makes userId non-blank here; if this branch were skipped,
        // mPagedListLiveData would stay unset and observePagedList would throw.
        if (userId != null) {
            val pagedList = LivePagedListBuilder(
                OrgChartDataSourceFactory(
                    userId!!,
                    listener
                ),
                config
            )
                .build()
            mPagedListLiveData = pagedList
        }
    }

    private fun observePagedList() {
        // Removing first means a repeated call leaves only one observer attached for this
        // activity.
        mPagedListLiveData.removeObservers(this)
        mPagedListLiveData.observe(this, this::onPagedListChanged)
    }

    private fun onPagedListChanged(pagedRes: PagedList<OrgChartItem>) {
        // The adapter receives each new PagedList from the LiveData and displays it in place of
        // the previous one.
        mPagedAdapter.submitList(pagedRes)
    }
}
