package zenmelin

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.RecyclerStateBinding
import app.databinding.RefreshListBinding
import app.feed.BaseFeedFragment
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.ui.FeedLayoutManager
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZenmeLinFragment : BaseFeedFragment<RefreshListBinding>() {

    override fun layoutResId(): Int {
        return R.layout.channels_feeds_fragment
    }

    override fun stateBinding(): RecyclerStateBinding? {
        return binding?.listBinding
    }

    override fun recyclerView(): RecyclerView? {
        return binding?.listBinding?.recyclerView
    }

    override fun swipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun multiStateView(): SCMultiStateView? {
        return binding?.listBinding?.multiStateView
    }

    override fun setupRecyclerView() {
        binding?.listBinding?.recyclerView?.layoutManager = FeedLayoutManager(activity)
        val dividerItemDecoration =
            DividerItemDecoration(binding?.listBinding?.recyclerView?.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireActivity(), R.drawable.feed_divider)
            ?.let { dividerItemDecoration.setDrawable(it) }
        binding?.listBinding?.recyclerView?.addItemDecoration(dividerItemDecoration)
    }

    override fun feedType(): String {
        return "channel"
    }

    companion object {
        fun newInstance(arguments: Bundle): ZenmeLinFragment {
            val fragment = ZenmeLinFragment()
            arguments.putSerializable(
                "feed_type",
                AppConstants.LinkSource.COMMON
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
