/*
 * Hosts the app's main screen: after the layout is bound, a Compose MainScreen driven by
 * MainViewModel is attached, the activity joins the EventBus, and it waits for the cached program
 * before it builds the bottom navigation, loads the background and picks a starting tab. The
 * starting tab comes from saved state, a deep-link route or a "selected_tab" extra, and the same
 * choice is made again for every new intent. Each onResume handles pending data held in
 * cacheManager2, which can launch a deep link, open the submission screen or show a
 * program-switched message. EventBus handlers reload the background and rebuild the tabs when
 * program data changes. Restrictions are registered in onStart and unregistered in onStop, and
 * subscriptions and the bus registration are released in onDestroy.
 */
package com.weldatra.advodroid.activity

import drawables.DrawableFactory
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.core.ConsentDialogHelper
import app.core.SessionStore
import app.core.LandingAssets
import app.feature.EventThrottle
import app.feature.NetworkUtils
import feature.PlayServicesHelper
import app.feature.PushRegistrar
import app.hilt.receiver.CustomTabsManager
import app.injection.MainHiltBase
import mainscreen.MainScreen
import mainscreen.MainViewModel
import app.prefs.AppState
import app.profile.SessionState
import app.restrictions.AppRestrictionsReceiver
import app.databinding.MainNavigationBinding
import app.route.Route
import app.route.RouteParser
import com.airbnb.deeplinkdispatch.DeepLink
import com.segment.analytics.Analytics
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.bottomnav.BottomNavigationManager
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.events.AssetsUpdatedEvent
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.events.FeedFiltersSelectEvent
import com.weldatra.advodroid.events.FeedScrollEvent
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.submitcontent.SubmitContentActivity
import com.weldatra.advodroid.util.text.KeyboardObserver
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import callbacks.ResultCallback
import submission.AuthDialogHelper
import submission.ViewUtils
import analytics.Analytics as EventTracker
import logging.Logger
import schedulers.IoScheduler
import text.StringUtils
import mainthread.MainThreadScheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Hilt fills the injected fields during super.onCreate, so they can only be used after that call.
 */
@AndroidEntryPoint
@DeepLink
class MainActivity : MainHiltBase() {

    @Inject
    lateinit var cacheManager2: CacheManager

    @Inject
    lateinit var sessionManager: EventThrottle

    @Inject
    lateinit var drawableFactory: DrawableFactory

    @Inject
    lateinit var restrictionHandler: AppRestrictionsReceiver

    private lateinit var viewBinder: MainNavigationBinding
    lateinit var viewModel: MainViewModel

    /**
     * Stays null until the first non-null program arrives, and every use is null-safe, so tab
     * calls made before then do nothing.
     */
    private var bottomNavigationManager: BottomNavigationManager? = null
    /**
     * Holds the background-load subscriptions so onDestroy can cancel them.
     */
    private val disposables = CompositeDisposable()
    private var keyboardObserver: KeyboardObserver? = null

    override fun getLayoutResId(): Int = 1100
    override fun isSwipeEnabled(): Boolean = false
    override fun getTitleText(): String = SessionStore.getProgramTitle()

    /**
     * Empty string until the navigation manager exists.
     */
    val currentTab: String
        get() = bottomNavigationManager?.getTabLocation() ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = DataBindingUtil.setContentView(this, R.layout.activity_main_bottom_nav)
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)

        // Registered early so that events posted during setup are delivered; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this)

        viewBinder.composeView.setContent {
            MainScreen(viewModel = viewModel)
        }

        SnackBarEventsHandler(this, viewBinder.coordinator)
        ProfileEventsHandler(this, viewBinder.coordinator)
        SwitchProgramEventHandler(this)

        CustomTabsManager.obtain()?.bindService()

        // Null values are ignored; the first non-null program removes the observer, so the
        // navigation is built only once even if the program changes later.
        cacheManager2.programDataCacheManager.programValue.observe(this) { program: Program? ->
            if (program != null) {
                // The program is only needed once to build the navigation
                cacheManager2.programDataCacheManager.programValue.removeObservers(this)
                WeldaTraApplication.getInstance().getProgramDataHelper().refreshPrograms()
                bottomNavigationManager = BottomNavigationManager(
                    this,
                    supportFragmentManager,
                    viewBinder.viewPager,
                    viewBinder.bottomNavigation
                )
                Logger.debug("Setting program background")
                loadBackgroundDrawable()
                // This must run after the manager is created, because restoreSelectedTab is called
                // through a null-safe call and would be skipped otherwise.
                selectInitialTab(savedInstanceState, intent)
            }
        }

        registerKeyboardObserver()
        AppState.setProgramEmailLookup("")
        setupContentPadding()

        ConsentDialogHelper.show(this)
    }

    fun selectInitialTab(savedInstanceState: Bundle?, intent: Intent) {
        // Saved state wins over a deep link, and a deep link wins over a "selected_tab" extra;
        // after rotation, for example, the saved tab is used even if the intent was a deep link.
        val selectedTab = when {
            savedInstanceState != null -> savedInstanceState.getString("selected_tab")
            intent.getBooleanExtra("is_deep_link_flag", false) -> {
                val route = RouteParser.parseRoute(
                    intent.getStringExtra("deep_link_uri")
                )
                // Maps the route type to a tab name; sticky posts keep the event available to
                // subscribers that register later.
                when (route.type) {
                    Route.RouteType.POST ->
                        "feed"
                    Route.RouteType.SUBMIT ->
                        "create_article"
                    Route.RouteType.FEEDFILTER -> {
                        // A FEEDFILTER route posts its id as a sticky filter event and opens
                        // "feed".
                        val feedFiltersSelectEvent = FeedFiltersSelectEvent(route.id)
                        EventBus.getDefault().postSticky(feedFiltersSelectEvent)
                        "feed"
                    }
                    Route.RouteType.ASSISTANT -> {
                        // The navigation event is posted only when the origin is non-empty, but
                        // the route's typeName is used as the tab in both cases.
                        if (StringUtils.isNotEmpty(route.origin)) {
                            val assistantEvent = AssistantEvent(
                                AssistantEvent.AssistantEventType.NAVIGATION,
                                route.origin
                            )
                            EventBus.getDefault().postSticky(assistantEvent)
                        }
                        route.typeName
                    }
                    Route.RouteType.SERVICES -> {
                        EventBus.getDefault().postSticky(
                            AssistantEvent(AssistantEvent.AssistantEventType.NAVIGATION, "1")
                        )
                        "assistant"
                    }
                    else -> route.typeName
                }.also {
                    // Runs after every deep-link branch, including else.
                    viewBinder.bottomNavigation.restoreBottomNavigation(true)
                }
            }
            else -> intent.getStringExtra("selected_tab").also {
                // Removes the extra so the same intent does not apply it a second time.
                intent.removeExtra("selected_tab")
            }
        }
        // A null result leaves the current tab unchanged.
        if (selectedTab != null) {
            bottomNavigationManager?.restoreSelectedTab(selectedTab)
        }
    }

    fun registerKeyboardObserver() {
        keyboardObserver = KeyboardObserver(
            viewBinder.viewPager,
            viewBinder.viewPager.viewTreeObserver,
            this
        )
        // The listener is attached to the view pager's tree observer.
        keyboardObserver?.addLayoutListener()
    }

    fun promptPlayServicesInstall() {
        // Only an active session is handled; being connected while signed out shows the install
        // prompt, and being offline while signed in unregisters the device; the other two
        // combinations do nothing.
        if (SessionState.isActive(this)) {
            val connected = NetworkUtils.isConnected()
            val signedIn = SessionStore.isSignedIn()
            if (connected && !signedIn) {
                PlayServicesHelper.show(
                    this,
                    createPlayServicesCallback(),
                    getString(R.string.install),
                    getString(R.string.not_now)
                )
            } else if (!connected && signedIn) {
                PushRegistrar(this, "").unregisterDevice()
            }
        }
    }

    fun setupContentPadding() {
        // The first child of the content root gets the padding; a missing child is passed on as
        // null.
        ViewUtils.applyPadding(findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)?.getChildAt(0), false, true)
    }

    fun createPlayServicesCallback(): ResultCallback<Int> {
        // Result 1 records the dismissal as true and result 2 as false, and each is tracked;
        // result 3 is only tracked, and any other value is ignored.
        return ResultCallback { result ->
            when (result) {
                1 -> {
                    EventTracker.track("ADV:GooglePlayServNotif:notnow")
                    SessionStore.setPlayServicesDismissed(true)
                }
                2 -> {
                    EventTracker.track("ADV:GooglePlayServNotif:install")
                    SessionStore.setPlayServicesDismissed(false)
                }
                3 -> {
                    EventTracker.track("ADV:GooglePlayServNotif:load")
                }
            }
        }
    }

    fun loadBackgroundDrawable() {
        // Each call adds a new subscription; loading runs on the IO scheduler and results come
        // back on the main thread.
        disposables.add(
            drawableFactory.loadBackground(this)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .subscribe(
                    { drawable ->
                        LandingAssets.updateStatusBarFromDrawable(this, drawable)
                        // The callback passes the loading state back to the view model, which
                        // clears the loading set by the program-switch handler.
                        ViewUtils.applyBackground(
                            viewBinder.coordinator,
                            drawable,
                            null
                        ) { b -> viewModel.setLoading(b) }
                    },
                    { throwable ->
                        Logger.error(throwable)
                        // On failure, loading is turned off so the screen does not stay in its
                        // loading state.
                        viewModel.setLoading(false)
                    }
                )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewUtils.setStatusBarColor(window, 0)

        // The update check runs only when the device is online and connected and the session is
        // active and signed in.
        if (NetworkUtils.isOnline() && SessionState.isActive(this) &&
            NetworkUtils.isConnected() && SessionStore.isSignedIn()
        ) {
            PlayServicesHelper.checkUpdate(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Null saved state means the new intent's deep link or tab extra decides, and nothing is
        // selected until the navigation exists.
        selectInitialTab(null, intent)
    }

    override fun onDestroy() {
        // Disposed first so that pending background loads cannot call into views that are being
        // torn down.
        disposables.dispose()
        // An IllegalArgumentException from unbinding or flushing is swallowed so the cleanup below
        // still runs.
        try {
            CustomTabsManager.obtain()?.unbindCustomTabs()
            Analytics.with(this).flush()
        } catch (ignored: IllegalArgumentException) {
        }
        cacheManager2.getFeedCache().clearDefaultLocations()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        promptPlayServicesInstall()

        // Pending work is checked in order: a stored deep-link string, then stored extras, then
        // the extras-loaded flag; at most one runs per resume.
        if (StringUtils.isNotEmpty(cacheManager2.getBundleString())) {
            val intent = DeeplinkHandler.createIntent(this).apply {
                data = Uri.parse(cacheManager2.getBundleString())
            }
            // The key is cleared before launching so that returning to this screen does not open
            // the link again.
            cacheManager2.bundleKey = null
            startActivity(intent)
        } else if (cacheManager2.getExtras() != null) {
            cacheManager2.getExtras()?.let { extAra ->
                startActivity(
                    Intent(this, SubmitContentActivity::class.java)
                        .putExtras(extAra)
                        .setType(extAra.getString("intent_type")))
                // Clears the stored extras so the submission screen is opened once.
                cacheManager2.clearBundle()
            }
        } else if (cacheManager2.isExtrasLoaded) {
            // Resets the flag set by the program-switch handler, so the message is shown once.
            cacheManager2.setBundleFlag(false)
            val message = getString(
                R.string.swtiched_community_to,
                cacheManager2.programDataCacheManager.programName
            )
            AuthDialogHelper.showMessage(this, message, false)
        }

        // Restrictions are applied again on every resume.
        restrictionHandler.applyRestrictions(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Navigation state is written before super so it is part of the saved bundle; an
        // IllegalStateException from super is only printed.
        bottomNavigationManager?.saveState(outState)
        try {
            super.onSaveInstanceState(outState)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop.
        restrictionHandler.register(this)
    }

    override fun onStop() {
        super.onStop()
        restrictionHandler.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onEvent(event: SwitchProgramUpdateUIEvent) {
        // Loading stays on until the background load ends, either through the applyBackground
        // callback or the error handler.
        viewModel.setLoading(true)
        bottomNavigationManager?.let {
            it.rebuildTabs()
            it.refreshNavigation()
            // After a switch, the tabs are rebuilt and the selection is reset to "feed".
            it.restoreSelectedTab("feed")
        }

        if (event.enabled) {
            // The flag makes the next onResume show the switched-community message.
            cacheManager2.setBundleFlag(true)
        }
        loadBackgroundDrawable()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onEvent(event: ProgramDataUpdatedEvent) {
        loadBackgroundDrawable()
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; results still come back
     * on the main thread through observeOn.
     */
    @Subscribe
    @SuppressWarnings("unused")
    fun onEvent(event: AssetsUpdatedEvent) {
        loadBackgroundDrawable()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onEvent(event: FeedScrollEvent) {
        // Bottom bar visibility follows the scroll direction given by the event.
        bottomNavigationManager?.setBottomBarVisible(event.scrollDown)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onEvent(event: ProgramMembershipDataChanged) {
        // Only a real membership change shows the prompt again.
        if (event.membershipChanged) {
            promptPlayServicesInstall()
        }
    }

    companion object IntentFactory {

        fun createIntent(context: Context) = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP removes the activities above an existing instance in the task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        fun createIntentWithFlags(context: Context, flags: Int) = Intent(
            context,
            MainActivity::class.java
        ).apply {
            // Only the caller's flags are added, with no CLEAR_TOP.
            addFlags(flags)
        }

        fun createIntentForTab(context: Context, tab: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // The last branch of selectInitialTab reads this extra, either at creation or through
            // onNewIntent.
            intent.putExtra("selected_tab", tab)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
