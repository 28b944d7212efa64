/*
 * Backs a channel details screen. loadChannel fetches a channel from the repository, and
 * populateChannelDetails maps it into a ChannelState and a name, both published through LiveData.
 * Failures become an error code in errorCodeLiveData. Follow changes take two separate routes:
 * setChannelFollowing writes the flag through the repository off the caller's thread, while
 * enqueueFollowJob hands a FollowChannelJob, with session ids and a tracking event, to the job
 * manager. All Rx subscriptions go into one CompositeDisposable, which onCleared clears.
 */
package com.weldatra.advodroid.channeldetails

import app.analytics.ContentEventData
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache2.ChannelCache
import app.channel2.SolsaRelRepository
import channelui.ChannelState
import com.weldatra.advodroid.api.model.SolsaRel
import app.core.SessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import errors.ErrorHandler
import java.util.NoSuchElementException
import javax.inject.Inject
import jobqueue.ApiJobManagerHandler
import app.imageupload.FollowChannelJob
import logging.Logger
import schedulers.IoScheduler
import io.reactivex.rxjava3.core.Completable
import mainthread.MainThreadScheduler
import text.StringUtils

@HiltViewModel
class ZenmeLinViewModel @Inject constructor(
    mChannelRepository: SolsaRelRepository,
    mApiJobManagerHandler: ApiJobManagerHandler,
    private val mChannelCacheManager: ChannelCache,
    private val mErrorHandler: ErrorHandler
) : ViewModel() {

    private val repository = mChannelRepository
    private val apiJobManagerHandler = mApiJobManagerHandler

    /**
     * Collects the subscriptions from setChannelFollowing and loadChannel so onCleared can drop
     * them together.
     */
    var disposables = CompositeDisposable()

    private val mutableChannelLiveData = MutableLiveData<ChannelState?>(null)
    val channelLiveData: LiveData<ChannelState?>
        get() = mutableChannelLiveData

    private val mutableChannelNameLiveData = MutableLiveData<String?>(null)
    /**
     * Set in populateChannelDetails to the same name that is stored as the ChannelState title.
     */
    val channelNameLiveData: MutableLiveData<String?>
        get() = mutableChannelNameLiveData

    /**
     * Null after a successful load, ErrorHandler.API_ERROR when the channel is missing, otherwise
     * the status code supplied by the error handler.
     */
    private val mutableErrorCodeLiveData = MutableLiveData<Int?>(null)
    val errorCodeLiveData: MutableLiveData<Int?>
        get() = mutableErrorCodeLiveData

    /*
     * Toggles the state of follow for channel
     */
    fun setChannelFollowing(channelId: String, following: Boolean) {
        // fromAction defers setFollowing until subscription, so the repository call runs on the
        // IoScheduler computation scheduler. Success only logs and errors go to Logger.error; no
        // LiveData is updated here.
        Completable.fromAction {
            repository.setFollowing(
                channelId,
                following
            )
        }
            .subscribeOn(IoScheduler.getComputationScheduler())
            .subscribe(
                {
                    Logger.info("Channel following status updated!")
                },
                Logger::error
            )
            .let(disposables::add)
    }

    /*
     * Enqueues a follow job for the channel with the given follow state
     */
    fun enqueueFollowJob(trackEvent: ContentEventData, channelId: String, following: Boolean) {
        // The user and program ids are read from SessionStore at enqueue time. No disposable is
        // kept, so the job is not cancelled by onCleared.
        apiJobManagerHandler.jobManager.addJobInBackground(
            FollowChannelJob(
                channelId,
                SessionStore.getUserId(),
                SessionStore.getProgramId(),
                following,
                true,
                trackEvent
            )
        )
    }

    public override fun onCleared() {
        // Clearing disposes pending loads and follow updates before the ViewModel is torn down, so
        // no callback writes LiveData afterwards.
        disposables.clear()
        super.onCleared()
    }

    /*
     * Load channel by channel id fom channel repository
     *
     * @param channelId id of channel to load
     */
    fun loadChannel(channelId: String, defaultColor: Int) {
        // Subscription happens on the main-thread scheduler and no observeOn is applied; both
        // callbacks assign LiveData.value, which requires the main thread.
        disposables.add(
            repository.getChannel(channelId)
                .subscribeOn(
                    MainThreadScheduler.getMainThreadScheduler()
                )
                .subscribe({ channel ->
                    populateChannelDetails(channel, channelId, defaultColor)
                    mutableErrorCodeLiveData.value = null
                }, { e ->
                    if (e is NoSuchElementException) {
                        // error code reported when the channel does not exist
                        mutableErrorCodeLiveData.value = ErrorHandler.API_ERROR
                    } else {
                        // The handler's callback supplies an errorResponse whose statusCode
                        // becomes the published error code.
                        mErrorHandler.handleError(e) { errorResponse ->
                            Logger.info("Update channels error")
                            mutableErrorCodeLiveData.value = errorResponse.statusCode
                        }
                    }
                })
        )
    }

    /**
     * An empty string returns defaultColor unchanged. A non-empty value such as "#FF0000" goes to
     * Color.parseColor, which throws IllegalArgumentException for an unrecognised format.
     */
    fun parseColorOrDefault(color: String, defaultColor: Int): Int {
        return if (StringUtils.isNotEmpty(color)) {
            Color.parseColor(color)
        } else {
            defaultColor
        }
    }

    /**
     * Reads the cache directly without touching the repository, and returns null when the channel
     * is not cached.
     */
    fun getCachedChannel(channelId: String): SolsaRel? {
        return mChannelCacheManager.getChannelById(channelId)
    }

    /*
     * A channel that is currently followed produces an unfollow event
     */
    fun buildFollowTrackEvent(
        location: String?,
        channelName: String?,
        channelId: String,
        following: Boolean
    ): ContentEventData {
        return ContentEventData(
            "channel",
            if (following) "ADV:Channel:unfollow" else "ADV:Channel:follow",
            location
        ).apply {
            // The position is fixed at "0" and featured handling is turned off for every follow
            // event.
            setSolsaRelId(channelId)
            ignoreFeatured(true)
            setChannelName(channelName)
            setPosition("0")
        }
    }

    fun populateChannelDetails(solsaRel: SolsaRel, channelId: String, defaultColor: Int) {
        val channelState = ChannelState()
        channelState.title = solsaRel.getName()
        channelState.description = solsaRel.getDescription()
        channelState.showBadge = solsaRel.getIsFollowingChannel()
        channelState.count = solsaRel.getFollowerCount()
        channelState.imageUrl = solsaRel.getCroppedBackgroundImageUrl()

        val backgroundColor = solsaRel.getBackgroundColor()
        // The placeholder receives a color int: the channel's background color when one is set,
        // else the caller's default.
        channelState.placeholderRes = parseColorOrDefault(backgroundColor, defaultColor)
        // Uses the requested channelId rather than reading an id from the loaded model.
        channelState.id = channelId
        mutableChannelLiveData.value = channelState
        mutableChannelNameLiveData.value = solsaRel.getName()
        mutableErrorCodeLiveData.value = null
    }
}
