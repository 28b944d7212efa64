/*
 * Hosts the menu screen: once its activity is created it removes toolbar elevation, subscribes to
 * the default EventBus, logs a load event and puts a new MenuFragment into its child container.
 * Program-switch events arrive on the main thread and refresh the UI only while the fragment is
 * attached. It unsubscribes in onDestroy, and feed selection changes are ignored.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.Analytics
import app.databinding.AppBarBinding
import app.databinding.FrameBinding
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import di.bottomnav.FeedSelectionListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainMenuFragment : InjectableBindingFragment<FrameBinding>(), FeedSelectionListener {

    override fun getLayoutId(): Int = R.layout.fragment_main_menu

    override fun getPrimaryLayout(): AppBarBinding? = _binding?.mContent

    override fun getContentView(): View? = _binding?.mFrameLayout

    override fun getFragment(): Fragment = this

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getPrimaryLayout()?.mToolbar?.elevation = 0f
        // The check stops a repeated onActivityCreated from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        Analytics.trackEvent("ADV:MenuTab:load")
        // Replace swaps out any MenuFragment already there, and allowing state loss lets the
        // commit run even after state was saved.
        childFragmentManager.beginTransaction()
            .replace(
                com.google.android.material.R.id.container,
                MenuFragment()
            )
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchProgramUpdateUIEvent) {
        // Events can still arrive after detaching but before onDestroy unregisters.
        if (!isAdded) return
        updateUi()
    }

    override fun onSelectionChanged(id: Int) {
        // NO-OP
    }

    companion object {
        fun newInstance(): MainMenuFragment {
            return MainMenuFragment()
        }
    }
}
