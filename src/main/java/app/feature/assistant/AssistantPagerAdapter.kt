/*
 * Holds an ordered list of page fragments for a state-saving ViewPager adapter; the landing
 * fragment refills it with clearFragments and addFragment, then notifies the adapter.
 * instantiateItem writes back the fragment returned by the base class, which may be a restored
 * instance, so getItem and getItemPosition see the live one.
 */
package app.feature.assistant

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import java.util.ArrayList

import app.fragment.ToggleListener

class AssistantPagerAdapter(manager: FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(manager) {
    private val fragments: MutableList<Fragment> = ArrayList()


    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    // Returns POSITION_NONE for fragments that are no longer in the list
    override fun getItemPosition(`object`: Any): Int {
        val index = fragments.indexOf(`object`)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun clearFragments() {
        fragments.clear()
    }

    /**
     * Every page must implement ToggleListener; any other page type causes a ClassCastException
     * here.
     */
    fun notifyFragmentSelected(position: Int, selected: Boolean) {
        if (getItem(position) !is ToggleListener) {
            throw ClassCastException("Hosting activity must implement OnFragmentSelectionInterface")
        }
        val fragment = getItem(position)
        (fragment as ToggleListener).onToggled(selected)
    }
}
