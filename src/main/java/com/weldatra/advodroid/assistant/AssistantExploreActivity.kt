/*
 * Hosts an assistant list screen reached by deep link. The assistant_list_type extra picks the
 * content: a TLC list built from the id extra, or otherwise an explore fragment. The chosen
 * fragment goes into a back-stacked container under a matching title. On recreation the fragment
 * manager restores the fragment, so only the title is set again. Back on the last stack entry logs
 * a cancel event and finishes.
 */
package com.weldatra.advodroid.assistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.AppConstants.ActionType
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import explore.AssistantListFactory
import explore.ExploreFragment
import analytics.Analytics
import app.assistant5.AssistantExploreActivityBase
import java.io.Serializable

@DeepLink
@AndroidEntryPoint
class AssistantExploreActivity: AssistantExploreActivityBase() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, extras: Bundle?): Intent {
            val intent = Intent(context, AssistantExploreActivity::class.java)
            extras?.let {
                intent.putExtras(it)
            }
            return intent
        }
    }

    override fun getLayoutResId() = R.layout.activity_assistant_explore

    override fun onBackPressed() {
        // The first fragment is itself on the back stack, so popping it would leave the container
        // empty.
        if (supportFragmentManager.backStackEntryCount == 1) {
            Analytics.track("ADV:AssistantSearch:AllCommands:cancel")
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableHomeButton()
        // valueOf throws IllegalArgumentException if the extra names no ActionType constant; a
        // missing extra gives null, which falls through to the explore screen.
        val type: ActionType? = intent?.extras?.getString("assistant_list_type")?.let { ActionType.valueOf(it) }
        if (savedInstanceState == null) {
            showListFragment(type)
        } else {
            setTitleText(getString(if (type == ActionType.TLC) R.string.tlc_list_title else R.string.tab_explore))
        }
    }

    fun showListFragment(actionType: Serializable?) {
        val title: String
        lateinit var fragment: Fragment
        if (actionType == ActionType.TLC) {
            title = getString(R.string.tlc_list_title)
            val id = intent.extras?.getString("id", "")
            fragment = AssistantListFactory.create(id)
        } else {
            title = getString(R.string.tab_explore)
            fragment = ExploreFragment()
        }
        setTitleText(title)
        supportFragmentManager.beginTransaction().addToBackStack(null).add(R.id.root_container, fragment).commit()
    }
}
