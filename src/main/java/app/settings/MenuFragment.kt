/*
 * Builds the menu screen as a Compose view with two sections, news and account, whose items are
 * assembled here and handed to a PrimarySettingsViewModel. Each item's click handler logs a menu
 * analytics event and then opens an activity or a dialog. refreshMenuItems runs once in
 * onCreateView and again on EventBus events about program data, program switching or membership
 * changes, so item visibility re-reads cached state. Sign-out goes through a confirmation dialog,
 * then cancels queued jobs, queues a LogoutJob, calls LogoutManager and finishes the host
 * activity.
 */
package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.birbit.android.jobqueue.TagConstraint
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.contentlists.ContentListActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent
import com.weldatra.advodroid.events.ProgramMembershipDataChanged
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import com.weldatra.advodroid.explore.ExploreActivity
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity
import com.weldatra.advodroid.qrcode.OrganizationCodeActivity
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity
import com.weldatra.advodroid.userprofile.UserProfileActivity
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import app.route.Route
import app.route.RouteParser
import app.auth.flow.TemplateResolver
import app.analytics.AssistantAnalytics
import app.analytics.ContentAnalytics
import app.cache2.ProgramStore
import jobqueue.ApiJobManagerHandler
import logout.LogoutJob
import app.core.SessionStore
import app.feature.NetworkUtils
import app.feature.AccountManager
import utils.LogoutManager
import app.prefs.AppState

@AndroidEntryPoint
class MenuFragment : InjectableFragment() {


    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler

    /**
     * Supplies the current program whose QR code URL decides whether the share-code item is shown.
     */
    @Inject
    lateinit var programDataCacheManager: ProgramStore

    /**
     * Assigned in onCreateView before the first refreshMenuItems call. Event handlers can only run
     * after onViewCreated registers the fragment, so they always find it set.
     */
    lateinit var viewModel: PrimarySettingsViewModel

    /**
     * These labels group analytics events only. The visible section titles come from string
     * resources in refreshMenuItems.
     */
    private val accountCategory = "ACCOUNT"
    private val newsCategory = "NEWS & INFORMATION"

    private fun openBookmarks() {
        logScreenEvent("bookmarks", newsCategory)
        ContentAnalytics.trackOrganizationMenu("ADV:Menu:Bookmark:tap")
        // The bookmark list is scoped to the signed-in profile id from SessionStore.
        startActivity(ContentListActivity.baseIntent(context, AppConstants.ContentAction.BOOKMARK, SessionStore.getProfileId()))
    }

    private fun openDiscover() {
        logScreenEvent("discover", newsCategory)
        val exploreIntent = Intent(activity, ExploreActivity::class.java)
        startActivity(exploreIntent)
    }

    // invite colleagues
    private fun inviteColleagues() {
        logScreenEvent("invite_colleagues", accountCategory)
        startActivity(ShareIntentBlankActivity.createDialogIntent(requireActivity(), AppConstants.ShareSource.INVITE_FRIENDS))
    }

    private fun openProfile() {
        logScreenEvent("profile", accountCategory)
        val intent = UserProfileActivity.createIntent(context, SessionStore.getProfileId())
        // Assigning flags replaces any flags createIntent may have set, leaving only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun openResources() {
        ContentAnalytics.trackOrganizationMenu("ADV:Resources:tap")
        logScreenEvent("resources", newsCategory)
        val resources = DeeplinkHandler.createIntent(activity)
            .setData((RouteParser.buildTypeUrl(Route.RouteType.RESOURCES, null) as String).toUri())
        startActivity(resources)
    }

    private fun openSearch() {
        val intent = DeeplinkHandler.createIntent(context)
        val data = HashMap<String, String>()
        // The search route carries one parameter, category=search, in its data map.
        data["category"] = "search"
        intent.data = (RouteParser.buildTypeUrl(Route.RouteType.SEARCH, data) as String).toUri()
        startActivity(intent)
        // Unlike the other handlers, search is tracked after the activity starts and is not logged
        // through logScreenEvent.
        AssistantAnalytics.trackLocation("menu", "ADV:Search:tap")
    }

    private fun openSettings() {
        logScreenEvent("settings", accountCategory)
        ContentAnalytics.trackOrganizationMenu("ADV:Settings:tap")
        startActivity(Intent(activity, SCPreferencesFragmentActivity::class.java))
    }

    private fun openShareOrgCode() {
        logScreenEvent("share_organization_code", accountCategory)
        startActivity(Intent(activity, OrganizationCodeActivity::class.java))
    }

    private fun switchCommunity() {
        logScreenEvent("switch_communities", accountCategory)

        // When the network check fails, the method returns without opening any screen.
        if (NetworkUtils.isNetworkAvailable(context, true, false)) {
            val programLookupIds = AppState.programLookupIds
            // The program list opens when already logged in to a program or when exactly three
            // lookup ids are stored. Otherwise a login flow starts with the default flow code and
            // an empty string.
            if (AppState.isProgramLoggedIn || programLookupIds.size == 3) {
                startActivity(MultitenantProgamListActivity.createIntent(context, true))
            } else {
                startActivity(
                    MultiTenantLoginActivity.createIntent(
                        context,
                        TemplateResolver.defaultFlowCode,
                        ""
                    )
                )
            }
        }
    }

    private fun sendFeedback() {
        logScreenEvent("send_feedback", accountCategory)
        // Feedback composition is delegated entirely to AccountManager, using the host activity.
        AccountManager.sendFeedback(requireActivity())
    }

    private fun signOut() {
        logScreenEvent("sign_out", accountCategory)
        ContentAnalytics.trackOrganizationMenu("ADV:Settings:SignOut:tap")
        // The dialog only asks for confirmation. The positive button runs signOutAndFinish, while
        // cancel logs its own event and dismisses without signing out.
        val alertDialog =
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).setTitle(null)
                .setMessage(R.string.signout_confirm)
                .setPositiveButton(R.string.signout) { dialog, _ -> signOutAndFinish(dialog) }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    ContentAnalytics.trackOrganizationMenu("ADV:Settings:SignOut:cancel")
                    dialog.dismiss()
                }.create()

        alertDialog.show()
    }

    private fun signOutAndFinish(dialog: DialogInterface) {
        try {
            // Being offline is only recorded as an error event. The sign-out steps below still
            // run.
            if (!NetworkUtils.isNetworkAvailable(WeldaTraApplication.getInstance(), false, false)) {
                ContentAnalytics.trackEventWithError(
                    "ADV:Settings:SignOut:error",
                    "organization_menu",
                    "-1",
                    "No Network Error"
                )
            }

            // These values are captured here and passed to LogoutJob, which runs in the background
            // after this method returns.
            val accessToken = SessionStore.getSessionId()
            val userKeyId = SessionStore.getUserKeyId()

            // Cancel all queued jobs, then queue the logout job.
            apiJobManagerHandler.jobManager.cancelJobsInBackground(null, TagConstraint.ALL)

            apiJobManagerHandler.jobManager.addJobInBackground(
                LogoutJob(
                    accessToken,
                    userKeyId
                )
            )

            // activity is nullable here and is passed as-is, for example when the fragment is no
            // longer attached.
            LogoutManager.logout(
                activity,
                SessionStore.getProgramId()
            )
            // Dismissing first and then finishing the host activity closes the menu after logout
            // has been started.
            dialog.dismiss()
            activity?.finish()
        } catch (e: Exception) {
            ContentAnalytics.trackEventWithError(
                "ADV:Settings:SignOut:error",
                "organization_menu",
                "-1",
                e.message
            )
        }
    }

    /**
     * Every menu handler except search logs through this, passing a snake_case item name and one
     * of the two category labels.
     */
    private fun logScreenEvent(screen: String, category: String) {
        ContentAnalytics.trackMenuTabItem(screen, category)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ViewModel is scoped to this fragment, so it outlives view recreation and keeps the
        // last section map.
        viewModel = ViewModelProvider(this)[PrimarySettingsViewModel::class.java]
        refreshMenuItems()

        // Only search navigation is passed to SettingsScreen separately. Every other click travels
        // inside its SettingsItem's onClick.
        return ComposeView(requireContext()).apply {
            setContent {
                SettingsScreen(
                    viewModel = viewModel,
                    onSearchNav = {
                        openSearch()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unregistering happens in onDestroy, not onDestroyView, so a recreated view can call this
        // again while the fragment is still registered. EventBus throws on a duplicate register,
        // which this check avoids.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN thread mode makes refreshes run on the main thread, the same thread as the initial call
     * from onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramDataUpdatedEvent?) {
        refreshMenuItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchProgramUpdateUIEvent?) {
        refreshMenuItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProgramMembershipDataChanged) {
        // Membership events whose membershipChanged flag is false are ignored.
        if (event.membershipChanged) {
            refreshMenuItems()
        }
    }

    /**
     * Rebuilds both sections from scratch on every call, reading the cache, ProgramStore and
     * AppState afresh. Items without isVisible rely on SettingsItem's default.
     */
    private fun refreshMenuItems() {
        // ─── News & Information ──────────────────────────────────────────────────────
        val newsCategoryItems = listOf(
            SettingsItem(
                titleResource = R.string.explore,
                iconResource = if (cacheManager.featureFlagCacheManager.isAssistantIconToCompassEnabled)
                    R.drawable.ic_vector_discover
                else
                    R.drawable.ic_nav_assistant,
                onClick = { openDiscover() }
            ),

            SettingsItem(
                titleResource = R.string.resources,
                iconResource = R.drawable.ic_vector_resources,
                isVisible = cacheManager.programDataCacheManager.isResourcesEnabled,
                onClick = { openResources() }
            ),

            SettingsItem(
                titleResource = R.string.bookmarks,
                iconResource = R.drawable.ic_bookmark_unfill,
                onClick = { openBookmarks() }
            )
        )

        // ─── Account ─────────────────────────────────────────────────────────────────
        val program = cacheManager.getProgramById(SessionStore.getCurrentProgramId())
        // Two sources are read here: program comes from CacheManager by the current id and gates
        // feedback, while qrCodeUrl comes from ProgramStore's program.
        val qrCodeUrl = programDataCacheManager.program?.qrCodeImageUrl

        val accountCategoryItems = listOf(
            SettingsItem(
                titleResource = R.string.profile,
                iconResource = R.drawable.ic_vector_profile,
                onClick = { openProfile() }
            ),
            SettingsItem(
                titleResource = R.string.settings,
                iconResource = R.drawable.ic_vector_settings,
                onClick = { openSettings() }
            ),
            SettingsItem(
                titleResource = R.string.invite_coworkers,
                iconResource = R.drawable.ic_vector_invite,
                onClick = { inviteColleagues() }
            ),
            SettingsItem(
                titleResource = R.string.share_org_code,
                iconResource = R.drawable.ic_qr_code,
                isVisible = !qrCodeUrl.isNullOrBlank(),
                onClick = { openShareOrgCode() }
            ),
            SettingsItem(
                titleResource = R.string.signout_from_program,
                iconResource = R.drawable.ic_vector_logout,
                onClick = { signOut() }
            ),
            SettingsItem(
                titleResource = R.string.switch_team_space,
                iconResource = R.drawable.ic_vector_switch_account,
                isVisible = AppState.isMultitenant,
                onClick = { switchCommunity() }
            ),
            SettingsItem(
                titleResource = R.string.sendfeedback,
                iconResource = R.drawable.ic_vector_feedback,
                isVisible = program != null && program.enableWeldatraSupport,
                onClick = { sendFeedback() }
            )
        )

        // mapOf keeps insertion order, so the news section comes before account.
        val sectionMenuItems = mapOf(
            R.string.preferences_category_news to newsCategoryItems,
            R.string.preferences_category_account to accountCategoryItems
        )

        // The new map is pushed to the ViewModel, which SettingsScreen observes to redraw.
        viewModel.updateSectionSettings(sectionMenuItems)
    }
}
