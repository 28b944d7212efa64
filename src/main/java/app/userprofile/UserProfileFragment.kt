package app.userprofile

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import api.ApiErrorResponse
import errors.ErrorHandler
import submission.AuthDialogHelper
import submission.ToastUtils
import app.analytics.ContentAnalytics
import app.analytics.ContentEventData
import submission.ToolbarListener
import app.cards.click.ArticleCardClickHandler
import app.databinding.UserProfileFragmentBinding
import app.feature.EventThrottle
import app.feature.ProfileUtils
import app.feedcard.GroupCard
import app.profile.SessionState
import app.profile.UserProfileActions
import app.profileheader.LabelBindingAdapter
import app.submit2.EditProfileState
import model.ProfileRecord
import io.reactivex.rxjava3.disposables.CompositeDisposable
import text.StringUtils
import analytics.Analytics
import app.userprofile.adapter.UserProfileAdapter
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.events.ConnectivityChangeEvent
import com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class UserProfileFragment : HiltFragment() {

    @Inject
    lateinit var mCacheManager: CacheManager

    @Inject
    lateinit var mEventQueue: EventThrottle
    /**
     * Created in setupList. The LiveData observers, mergeItems and the reload methods all call it,
     * so they must not run before setupList.
     */
    lateinit var mUserProfileAdapter: UserProfileAdapter
    lateinit var mViewBinder: UserProfileFragmentBinding
    private val disposables = CompositeDisposable()
    /**
     * Read from the "is_deep_link_flag" argument, which is false when absent. When true,
     * closeScreen pops back with onBackPressed; when false, it finishes the whole activity.
     */
    private var isDeepLink = false
    /**
     * Null until the first profile result reaches updateProfile, which creates it once and reuses
     * it after that. onEvent and mergeItems treat null as nothing loaded yet.
     */
    private var profileItem: LabelBindingAdapter? = null
    /**
     * One instance is shared by the adapter and the binding's profileState.
     */
    private var profileLoader: UserProfileActions? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Set only when the "user_id" argument is present.
     */
    lateinit var mUserId: String
    lateinit var mViewModel: UserProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            var uid = this.getString("user_id");
            uid?.let { userId ->
                mUserId = userId
                ContentAnalytics.sendEvent(
                    ContentEventData(
                        Analytics.getSourceLocation(userId), "ADV:Profile:tab", userId
                    )
                )
            }
            // Bundle.getBoolean returns false for a missing key.
            this.getBoolean("is_deep_link_flag").let { isDeepLink ->
                this@UserProfileFragment.isDeepLink = isDeepLink
            }
        }
        // Without an id, this returns before mViewModel is created. That is why onViewCreated and
        // onDestroyView first check mViewModel.isInitialized.
        if (this::mUserId.isInitialized) {
            if (mUserId.isNullOrBlank()) {
                Toast.makeText(activity, R.string.api_404_error, Toast.LENGTH_SHORT).show()
                closeScreen()
            }
        } else {
            Toast.makeText(activity, R.string.api_404_error, Toast.LENGTH_SHORT).show()
            closeScreen()
            return
        }
        // Scoped to this fragment, so the same view model survives a configuration change.
        // initProfile is told whether the id belongs to the signed-in user.
        this.mViewModel = ViewModelProvider(
            this,
        ).get(UserProfileViewModel::class.java)
        this.mViewModel.initProfile(mUserId, ProfileUtils.isCurrentUser(mUserId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinder = UserProfileFragmentBinding.inflate(inflater, container, false)
        // The toolbar is wired only when the host activity implements ToolbarListener.
        activity?.run { this.takeIf { it is ToolbarListener }?.let { (it as ToolbarListener).setupToolbar(mViewBinder.toolbar, null, true) } }
        return mViewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when onCreate bailed out for a missing id.
        if (!this::mViewModel.isInitialized) return
        // setupList must come before observeViewModel, because LiveData can deliver a stored value
        // as soon as it is observed, and the observers write into the adapter.
        showProgress()
        setupList()
        observeViewModel()
    }

    override fun onDestroyView() {
        // clear disposes the subscriptions but leaves the container reusable, so a recreated view
        // can add new ones.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        dismissProgress()
        if (this::mViewModel.isInitialized) mViewModel.release()
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: ConnectivityChangeEvent) {
        val item = profileItem
        // A reconnect reloads the profile only after a header exists that is still loading.
        // updateProfile sets stopLoadingAnimation to true, so once a profile is shown, reconnects
        // no longer refresh.
        if (event.isReconnected && item != null && !(item.stopLoadingAnimation)) {
            refreshData()
        }
    }

    fun closeScreen() {
        activity?.run {
            if (isDeepLink) {
                this.onBackPressed()
            } else {
                this.finish()
            }
        }
    }

    /**
     * Observers are bound to the view lifecycle, so a recreated view does not stack duplicate
     * callbacks.
     */
    private fun observeViewModel() {
        mViewModel.getProfileLiveData().observe(getViewLifecycleOwner()) { result: ProfileRecord? -> this.updateProfile(result) }
        mViewModel.getErrorCodeLiveData()
            .observe(getViewLifecycleOwner()) { errorCode: ApiErrorResponse? ->
                dismissProgress()
                // A null error is ignored, and status codes other than the three listed only
                // dismiss the progress dialog. A 403 shows the same not-found text as a missing
                // id.
                errorCode?.let { error ->
                    when (error.statusCode) {
                        403 -> ToastUtils.showToast(R.string.api_404_error)
                        ErrorHandler.NO_CONNECTION -> AuthDialogHelper.showSessionError(activity, false)
                        // The retry dialog's action reruns whatever the view model has queued for
                        // retry.
                        ErrorHandler.TIMEOUT -> AuthDialogHelper.showRetryError(activity) {
                            mViewModel.runRetryActions()
                        }
                    }
                }
            }
        // Null team data is skipped; otherwise the list replaces the adapter's posts.
        mViewModel.getTeamLiveData().observe(getViewLifecycleOwner()) { data ->
            data?.let { data ->
                mUserProfileAdapter.setPosts(data)
            }
        }
        mViewModel.getRelatedUsersLiveData()
            .observe(getViewLifecycleOwner()) { result ->
                result?.let { result ->
                    mUserProfileAdapter.setRelatedUsers(result, mUserId)
                }
            }
    }

    /**
     * The card click handler receives disposables, so its subscriptions are cleared in
     * onDestroyView along with the fragment's own.
     */
    private fun setupList() {
        profileLoader = UserProfileActions(activity, mCacheManager, mEventQueue, Analytics.getSourceLocation(mUserId))
        mUserProfileAdapter = UserProfileAdapter(
            mUserId, ArticleCardClickHandler(
                activity, mCacheManager.programDataCacheManager.defaultSolsaRelId, Analytics.getSourceLocation(mUserId),
                mUserId, disposables
            ), activity, profileLoader
        )
        mViewBinder.recyclerView.adapter = mUserProfileAdapter
        mViewBinder.profileState = profileLoader
    }

    /**
     * The adapter section is emptied first. The new related users arrive later through the
     * getRelatedUsersLiveData observer.
     */
    private fun reloadData() {
        mUserProfileAdapter.clearRelated()
        mViewModel.loadRelatedUsers()
    }

    /**
     * Runs only with an active session. It syncs the group cards with the header, then refetches
     * related users and the team.
     */
    fun loadIfConnected() {
        if (SessionState.isActive(activity)) {
            mergeItems()
            reloadData()
            clearAdapter()
        }
    }

    /**
     * Example: the adapter holds groups A, B, C and the profile lists B' (same id as B, different
     * content) and D. B' replaces B in place and B leaves data. D has no match and is inserted at
     * profile index 1. Finally A and C are removed.
     */
    private fun mergeItems() {
        var data = mUserProfileAdapter.allItems.filterIsInstance<GroupCard>().toMutableList()
        val items = profileItem?.items
        if (items != null) for ((idx, group) in items.withIndex()) {
            // Each header item must be an EditProfileState, or this cast throws.
            var profileGroup = group as EditProfileState
            // The adapter is searched again on every pass, so cards inserted or replaced earlier
            // in the loop are matched by id too.
            var match = mUserProfileAdapter.allItems.filterIsInstance<GroupCard>().firstOrNull { StringUtils.isEqual(profileGroup.id, it.group.id) }
            if (match == null) mUserProfileAdapter.insertItem(idx, GroupCard(profileGroup))
            else {
                // Uses equals, so a card is rebuilt only when its group content changed.
                if (profileGroup != match.group) {
                    mUserProfileAdapter.replaceItem(mUserProfileAdapter.allItems.indexOf(match), GroupCard(profileGroup))
                }
                data.remove(match)
            }
        }
        // Any group still in data had no counterpart in the profile, so it is dropped.
        data.forEach { mUserProfileAdapter.removeItem(it) }
    }

    /**
     * The adapter's team is emptied and a new load is requested; the getTeamLiveData observer
     * refills it.
     */
    fun clearAdapter() {
        mUserProfileAdapter.clearTeam()
        mViewModel.loadTeam()
    }

    private fun setupRefresh() {
        mViewBinder.refreshLayout.setColorSchemeResources(R.color.actionbar_tab_text)
        // The spinner is turned off at once, without waiting for the reload. The result returns
        // through the profile LiveData to updateProfile.
        mViewBinder.refreshLayout.setOnRefreshListener {
            refreshData()
            mViewBinder.refreshLayout.isRefreshing = false
        }
    }

    fun refreshData() {
        mViewModel.reloadProfile()
    }

    /**
     * The reference is kept after dismissal, and Dialog.dismiss does nothing to a dialog that is
     * already hidden.
     */
    fun dismissProgress() {
        progressDialog?.let { pg ->
            pg.dismiss()
        }
    }

    fun showProgress() {
        // Dismisses any earlier dialog so only one is tracked. The new one cannot be cancelled, so
        // it stays until a profile or error result dismisses it.
        dismissProgress()
        progressDialog = ProgressDialog(activity).also {
            it.setCancelable(false)
            it.setMessage(getString((R.string.awaiting_awesomeness)))
            it.show()
        }

    }

    private fun updateProfile(data: ProfileRecord?) {
        // A null result is bound as an empty ProfileRecord, so the header still renders.
        var data = data ?: ProfileRecord()
        var _profileItem = profileItem ?: LabelBindingAdapter(AppConstants.ContentSource.USER_DETAILS)
        this.profileItem = _profileItem
        _profileItem.setIsCurrentUser(ProfileUtils.isCurrentUser(mUserId))
        _profileItem.bind(data)
        mViewBinder.headerState = profileItem
        // Another user's private profile shows the hidden-profile view and skips the list loads.
        // Every other case loads the lists, provided a session is active.
        if (!ProfileUtils.isCurrentUser(profileItem?.getProfileId()) && data.profile?.isPrivateProfile == true) {
            mUserProfileAdapter.showHiddenProfile()
        } else {
            mViewBinder.profileState
            loadIfConnected()
        }
        profileItem?.stopLoadingAnimation = true
        // The user's own profile without an active session switches to the unregistered layout.
        if (ProfileUtils.isCurrentUser(profileItem?.getProfileId()) && !SessionState.isActive(
                context
            )
        ) {
            mViewBinder.motionLayout.setTransition(R.id.unregistered, R.id.unregistered)
            mViewBinder.motionLayout.transitionToEnd()
            mViewBinder.retryButton.visibility = View.VISIBLE // the "unregistered" state shows Join now / Complete registration
            mViewBinder.editButton.visibility = View.GONE // and hides Edit profile
            // Guests get "join now", which leads to login. Other inactive sessions get "complete
            // registration", which leads to my feed.
            ProfileUtils.showStateView(
                mViewBinder.listStateView, R.string.profile_guest_main_text,
                R.string.profile_guest_secondary_text, R.drawable.ic_vector_profile_guest,
                if (SessionState.isGuest(requireContext())) requireContext().getString(R.string.join_now) else requireContext().getString(
                    R.string.complete_registration
                ),
                if (SessionState.isGuest(requireContext())) AppConstants.LandingScreen.LOGIN
                else AppConstants.LandingScreen.MY_FEED
            )
        } else {
            // On someone else's profile, the header starts expanded, with the collapsed state as
            // the transition end.
            if (!ProfileUtils.isCurrentUser(profileItem?.getProfileId())) {
                mViewBinder.motionLayout.setTransition(R.id.expanded_not_current, R.id.collapsed)
                mViewBinder.motionLayout.transitionToStart()
                mViewBinder.editButton.visibility = View.GONE // "expanded_not_current" hides Edit profile: it edits one's own
            }
            mViewBinder.listStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT)
        }
        dismissProgress()
        // Pull-to-refresh is enabled only on the user's own profile and disabled for everyone
        // else.
        if (ProfileUtils.isCurrentUser(profileItem?.getProfileId())) {
            setupRefresh()
        } else {
            mViewBinder.refreshLayout.isRefreshing = false
            mViewBinder.refreshLayout.isEnabled = false
        }
    }

    companion object {
        /**
         * A null userId is still stored, and onCreate then shows the error and closes the screen.
         */
        fun newInstance(userId: String?): UserProfileFragment {
            val fragment = UserProfileFragment()
            val args = Bundle()
            args.putString("user_id", userId)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithDeepLink(userId: String?, deepLink: Boolean): UserProfileFragment {
            val fragment = newInstance(userId)
            // Adds the flag to the bundle newInstance already created.
            fragment.arguments?.putBoolean("is_deep_link_flag", deepLink)
            return fragment
        }
    }
}
