/*
 * Supplies a tabbed pager with one page per filter title, where the title list alone sets the page
 * count and labels. getItem builds each page lazily from a Bundle made by createTabArguments, and
 * only for the BOOKMARK content list type. The filter type for a tab comes from comparing its
 * title with the localized unread string.
 */
package app.contentlist.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.feeds.FilteredFeedsFragment
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.cgdb.android.googleplay.R
import text.StringUtils

class ContentPagerAdapter (fm: FragmentManager,
                           private val mFilterTitles: List<String>,
                           pager: ViewPager?,
                           private val mContentListType: AppConstants.ContentAction,
                           private val userId: String?) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return mFilterTitles.size
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return mFilterTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null

        if (mContentListType === AppConstants.ContentAction.BOOKMARK) {
            fragment = FilteredFeedsFragment.newInstance(createTabArguments(position))
        }

        return fragment!!
    }

    /**
     * Any title other than the localized unread string maps to ALL; e.g. titles [All, Unread] give
     * ALL at position 0 and UNREAD at position 1.
     */
    private fun filterTypeFor(title: String): AppConstants.FilterType {
        var ftype: AppConstants.FilterType = AppConstants.FilterType.ALL

        if (StringUtils.isEqual(title, WeldaTraApplication.instance.getString(R.string.unread)))
            ftype = AppConstants.FilterType.UNREAD

        return ftype
    }

    /**
     * Packs the title's filter type, the list type, a fixed feed card and link source, the tab
     * index and userId, which may be null and is stored as such.
     */
    private fun createTabArguments(position: Int): Bundle {
        val args = Bundle()
        args.putSerializable("filter_type", filterTypeFor(mFilterTitles[position]))
        args.putSerializable("content_list_type", mContentListType)
        args.putString("feed_card", "bookmarks")
        args.putSerializable("feed_type", AppConstants.LinkSource.CONTENT_LIST)
        args.putInt("current_tab", position)
        args.putString("user_id", userId)
        return args
    }
}
