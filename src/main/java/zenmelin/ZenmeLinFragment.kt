/*
 * Supplies the views of a refreshable list screen to its Hilt-generated base class. These are the
 * layout id, the nested list binding, and that binding's RecyclerView, swipe-refresh layout and
 * multi-state view. Each is read through the nullable binding, so each returns null when no
 * binding exists. resetAdapter sets up the RecyclerView's layout manager and vertical divider, and
 * newInstance builds the fragment from caller-supplied arguments.
 */
package zenmelin

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.RecyclerStateBinding2
import app.databinding.RefreshListBinding
import app.feed.BaseFeedFragment
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.ui.FeedLayoutManager
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZenmeLinFragment : ZenmeLinFragmentHiltBase<RefreshListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.channels_feeds_fragment
    }

    override fun getBinding(): RecyclerStateBinding2? {
        return binding?.listBinding
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.listBinding?.recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun getMultiStateView(): SCMultiStateView? {
        return binding?.listBinding?.multiStateView
    }

    override fun resetAdapter() {
        binding?.listBinding?.recyclerView?.layoutManager = FeedLayoutManager(activity)
        val dividerItemDecoration =
            DividerItemDecoration(binding?.listBinding?.recyclerView?.context, DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
        ContextCompat.getDrawable(requireActivity(), R.drawable.feed_divider)
            ?.let { dividerItemDecoration.setDrawable(it) }
        // addItemDecoration appends, so each resetAdapter call adds one more divider decoration to
        // the list.
        binding?.listBinding?.recyclerView?.addItemDecoration(dividerItemDecoration)
    }

    override val listType: String
        get() = "channel"

    companion object {
        fun newInstance(arguments: Bundle): ZenmeLinFragment {
            val fragment = ZenmeLinFragment()
            // This writes into the caller's own Bundle and replaces any feed_type value already
            // stored there.
            arguments.putSerializable(
                "feed_type",
                AppConstants.LinkSource.COMMON
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
