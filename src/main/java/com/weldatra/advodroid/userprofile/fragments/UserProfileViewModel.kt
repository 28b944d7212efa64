/*
 * Exposes one user's profile, team list and related-user list as LiveData for a screen, and turns
 * load failures into error codes and queued retries. initProfile must run first: it stores the id
 * that every load reads, chooses the profile source (the cache manager's shared live user data or
 * a private MutableLiveData filled from the repository), feeds that source through a mediator that
 * forwards only records with a matching id, and starts the first load. Repository calls are RxJava
 * subscriptions held in one CompositeDisposable. For 403, no-connection or timeout failures, each
 * handler queues an Action that runRetryActions later replays. release clears the subscriptions
 * and detaches the chosen source.
 */
package com.weldatra.advodroid.userprofile.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import com.weldatra.advodroid.cache.CacheManager
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorHandler
import api.ApiErrorResponse
import app.binding.FollowButtonBinder
import javax.inject.Inject
import logging.Logger
import model.ProfileRecord
import app.feed.data.FeedRepository
import api.requests.ContentRequests
import api.requests.ProgramApi
import app.feedcard.ShortListItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val cacheManager: CacheManager,
    contentService: ContentRequests,
    userActionService: ProgramApi,
    private val profileRepository: FeedRepository,
    private val errorHandler: ErrorHandler
) :
    ViewModel(),
    LifecycleObserver {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set by initProfile; decides which source release detaches and whether reloadProfile clears
     * the cache or fetches.
     */
    private var fromCache: Boolean = false
    /**
     * Replaced in the non-cache path of initProfile; onProfileLoaded and onProfileError write to
     * whichever instance is current, and release removes that same instance.
     */
    private var profileSource: MutableLiveData<ProfileRecord?> = MutableLiveData<ProfileRecord?>()
    /**
     * Only records whose id equals the id given to initProfile pass into this mediator, which is
     * what observers receive from getProfileLiveData.
     */
    private val profileLiveData: MediatorLiveData<ProfileRecord?> = MediatorLiveData<ProfileRecord?>()
    private val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val errorCodeLiveData: MutableLiveData<ApiErrorResponse> = MutableLiveData<ApiErrorResponse>()
    private val teamLiveData: MutableLiveData<List<ShortListItem>> = MutableLiveData<List<ShortListItem>>()
    private val relatedUsersLiveData: MutableLiveData<List<FollowButtonBinder?>?> =
        MutableLiveData<List<FollowButtonBinder?>?>()

    /**
     * Filled by the three error-code handlers and drained by runRetryActions; a load that fails
     * repeatedly adds one more entry per failure.
     */
    private val retryActions: MutableList<io.reactivex.rxjava3.functions.Action> = ArrayList<io.reactivex.rxjava3.functions.Action>()

    /**
     * lateinit, so any load method called before initProfile throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUserProfileId: String

    fun initProfile(userProfileId: String, fromCache: Boolean) {
        mUserProfileId = userProfileId
        this.fromCache = fromCache
        if (fromCache) {
            // The cache's live data is shared, so emissions for other users are dropped by the id
            // check.
            profileLiveData.addSource(cacheManager.liveUserData) { profile: ProfileRecord? ->
                emitCachedProfileIfMatch(
                    userProfileId,
                    profile
                )
            }
        } else {
            profileSource = MutableLiveData<ProfileRecord?>()
            profileLiveData.addSource(profileSource) { profile: ProfileRecord? ->
                emitProfileIfMatch(
                    userProfileId,
                    profile
                )
            }
        }

        // In cache mode this clears the cache instead of calling the repository; otherwise it
        // subscribes to the profile fetch.
        reloadProfile()
    }

    fun runRetryActions() {
        // Copying and clearing before running means an action that fails again re-queues itself
        // into the emptied list for a later call, rather than running again in this pass.
        val pendingActions = ArrayList(retryActions)
        retryActions.clear()
        for (action in pendingActions) {
            action.run()
        }
    }

    private fun retryProfileLoad() {
        loadProfile()
    }

    private fun retryRelatedUsers() {
        loadRelatedUsers()
    }

    private fun retryTeamLoad() {
        loadTeam()
    }

    private fun emitCachedProfileIfMatch(userProfileId: String, profile: ProfileRecord?) {
        // A null profile gives a null id, which never equals the String id, so nulls are never
        // forwarded.
        if (userProfileId == profile?.id) {
            profileLiveData.setValue(profile)
        }
    }

    private fun emitProfileIfMatch(userProfileId: String, profile: ProfileRecord?) {
        if (userProfileId == profile?.id) {
            profileLiveData.setValue(profile)
        }
    }

    fun loadRelatedUsers() {
        // The handlers call setValue, which must run on the main thread; no scheduler is applied
        // here, so the Observable has to emit on it.
        profileRepository.fetchFeedItems(mUserProfileId).subscribe(
            { items ->
                this.onRelatedUsersLoaded(items)
            },
            { error -> this.onRelatedUsersError(error) }
        ).let { disposables.add(it) }
    }

    fun loadTeam() {
        profileRepository.fetchRecentActivity(mUserProfileId).subscribe(
            { items ->
                this.onTeamLoaded(items)
            },
            { error -> this.onTeamError(error) }
        ).let { disposables.add(it) }
    }

    fun loadProfile() {
        profileRepository.fetchFeedWithShareUrl(mUserProfileId).subscribe(
            this::onProfileLoaded,
            this::onProfileError
        ).let { disposables.add(it) }
    }

    /**
     * A null result is stored but, like any record with another id, is filtered out before
     * reaching profileLiveData.
     */
    private fun onProfileLoaded(profile: ProfileRecord?) {
        profileSource.setValue(profile)
    }

    private fun onProfileError(e: Throwable?) {
        loading.setValue(false)
        // Because emitProfileIfMatch ignores null, observers keep the last profile they had; the
        // failure shows only through loading and errorCodeLiveData.
        profileSource.setValue(null)
        Logger.logException(e)
        errorHandler.handleError(e, this::handleProfileErrorCode)
    }

    private fun handleProfileErrorCode(errorCode: ApiErrorResponse) {
        // Unlike the team and related-user handlers, this one publishes every error code, not only
        // retryable ones; a 404 here reaches errorCodeLiveData, but from loadTeam it does not.
        val errorCodeValue = errorCode.statusCode
        // These codes queue the load so it can be run again later
        if (errorCodeValue == 403 || errorCodeValue == ErrorHandler.NO_CONNECTION || errorCodeValue == ErrorHandler.TIMEOUT) {
            retryActions.add(io.reactivex.rxjava3.functions.Action {
                this.retryProfileLoad()
            })
        }
        errorCodeLiveData.setValue(errorCode)
    }

    private fun onTeamLoaded(members: List<ShortListItem>?) {
        // Null and empty results both become emptyList, so observers of teamLiveData never receive
        // null.
        if (members != null && !members.isEmpty()) {
            teamLiveData.setValue(members)
        } else {
            teamLiveData.setValue(emptyList())
        }
    }

    private fun onTeamError(e: Throwable?) {
        loading.setValue(false)
        teamLiveData.setValue(emptyList())
        Logger.logException(e)
        errorHandler.handleError(e, this::handleTeamErrorCode)
    }

    private fun handleTeamErrorCode(errorCode: ApiErrorResponse) {
        val errorCodeValue = errorCode.statusCode
        // Only the three retryable codes are queued and published; other codes are logged in
        // onTeamError and otherwise dropped.
        if (errorCodeValue == 403 || errorCodeValue == ErrorHandler.NO_CONNECTION || errorCodeValue == ErrorHandler.TIMEOUT) {
            retryActions.add(io.reactivex.rxjava3.functions.Action {
                this.retryTeamLoad()
            })
            errorCodeLiveData.setValue(errorCode)
        }
    }

    private fun onRelatedUsersLoaded(followSuggestions: List<FollowButtonBinder?>?) {
        // Null or empty suggestions become an empty list, so the list observers receive is never
        // null.
        if (followSuggestions != null && !followSuggestions.isEmpty()) {
            relatedUsersLiveData.setValue(followSuggestions)
        } else {
            relatedUsersLiveData.setValue(emptyList<FollowButtonBinder?>())
        }
    }

    private fun onRelatedUsersError(error: Throwable?) {
        loading.setValue(false)
        relatedUsersLiveData.setValue(emptyList<FollowButtonBinder?>())
        Logger.logException(error)
        errorHandler.handleError(error, this::handleRelatedUsersErrorCode)
    }

    private fun handleRelatedUsersErrorCode(errorCode: ApiErrorResponse) {
        val errorCodeValue = errorCode.statusCode
        if (errorCodeValue == 403 || errorCodeValue == ErrorHandler.NO_CONNECTION || errorCodeValue == ErrorHandler.TIMEOUT) {
            retryActions.add(io.reactivex.rxjava3.functions.Action {
                this.retryRelatedUsers()
            })
            errorCodeLiveData.setValue(errorCode)
        }
    }

    fun getRelatedUsersLiveData(): LiveData<List<FollowButtonBinder?>?> {
        return relatedUsersLiveData
    }

    fun getErrorCodeLiveData(): LiveData<ApiErrorResponse> {
        return errorCodeLiveData
    }

    fun getProfileLiveData(): LiveData<ProfileRecord?> {
        return profileLiveData
    }

    fun getTeamLiveData(): LiveData<List<ShortListItem>> {
        return teamLiveData
    }

    fun release() {
        // clear, unlike dispose, leaves the container usable, so later load calls can still add
        // subscriptions.
        if (!disposables.isDisposed()) {
            disposables.clear()
        }
        // Must detach the same source initProfile attached, which fromCache records.
        if (fromCache) {
            profileLiveData.removeSource(cacheManager.liveUserData)
        } else {
            profileLiveData.removeSource(profileSource)
        }
    }

    fun reloadProfile() {
        if (fromCache) {
            cacheManager.clearDataCache()
        } else {
            loadProfile()
        }
    }
}
