/*
 * Holds the explore screen's paged channel list and its error code, and runs repository work on
 * RxJava's io scheduler. loadChannels builds the paged LiveData and starts a refresh.
 * refreshChannels posts either null or an error code to errorLiveData on the main thread. Follow
 * changes are written to the repository in the background, while sendTrackEvent queues a
 * FollowChannelJob on the job manager. All subscriptions share one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.weldatra.advodroid.explore

import app.analytics.ContentEventData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import api.ApiErrorResponse
import content.channel.ui.ChannelViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject
import jobqueue.ApiJobManagerHandler
import app.imageupload.FollowChannelJob
import logging.Logger
import errors.ErrorHandler
import app.channel2.SolsaRelRepository
import app.core.SessionStore

@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val mChannelRepository: SolsaRelRepository,
    private val mApiJobManagerHandler: ApiJobManagerHandler,
    private val errorHandler: ErrorHandler?
) : ViewModel() {
    /**
     * Unset until loadChannels runs; reading it earlier throws.
     */
    lateinit var pagedCardsModelListLiveData: LiveData<PagedList<ChannelViewModel>>

    private val disposables = CompositeDisposable()
    val errorLiveData = MutableLiveData<Int?>(null)
    /**
     * The user and program ids are read from SessionStore when the job is queued;
     * showingFollowedText is the follow state the user just chose.
     */
    fun sendTrackEvent(trackEvent: ContentEventData, channelId: String, showingFollowedText: Boolean) {
        mApiJobManagerHandler.jobManager.addJobInBackground(
            FollowChannelJob(channelId, SessionStore.getUserId(), SessionStore.getProgramId(), showingFollowedText, true, trackEvent)
        )
    }

    override fun onCleared() {
        // Cancels any refresh or follow write still running, so their callbacks no longer fire.
        disposables.dispose()
        super.onCleared()
    }

    fun fetchChannels(): Completable {
        return mChannelRepository.refreshChannels()
    }

    /**
     * The event name is follow when the model is not marked as following and unfollow when it is,
     * so the result depends on when the caller flips the flag.
     */
    fun buildTrackEvent(exploreChannel: ChannelViewModel, position: String): ContentEventData {
        val connectedChannel = exploreChannel.solsaRel.isFollowingChannel
        val eventData = ContentEventData(exploreChannel.solsaRel.name)
        eventData.setEventName(
            if (!connectedChannel) "ADV:Channel:follow" else "ADV:Channel:unfollow"
        )
        eventData.setSolsaRelId(exploreChannel.solsaRel.id)
        eventData.setLocation(exploreChannel.location)
        eventData.setPosition(position)
        eventData.setProfileId(exploreChannel.profileId)
        return eventData
    }

    fun loadChannels() {
        // Pages of 20 items come from the repository's factory for the channel_explore list.
        pagedCardsModelListLiveData = LivePagedListBuilder(
            mChannelRepository.getChannelPageFactory(
                "channel_explore"
            ), 20
        )
            .build()
        refreshChannels()
        errorLiveData.value = null
    }

    fun refreshChannels() {
        disposables.add(
            fetchChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Logger.info("Channels updated")
                        errorLiveData.value = null
                    },
                    { throwable: Throwable ->
                        if (throwable is NoSuchElementException) {
                            errorLiveData.value = ErrorHandler.API_ERROR
                        } else {
                            // Any other failure goes through errorHandler, whose callback posts
                            // the response's status code; if errorHandler is null, errorLiveData
                            // keeps its last value.
                            errorHandler?.handleError(
                                throwable
                            ) { errorResponse: ApiErrorResponse ->
                                Logger.info("Update channels error")
                                errorLiveData.value = errorResponse.statusCode
                            }
                        }
                    })
        )
    }

    fun followChannel(channelId: String, isFollowing: Boolean) {
        // There is no observeOn here, so both callbacks run on the io thread. A failure is only
        // logged, and the flag already flipped in the UI is not reverted.
        disposables.add(
            Completable.fromAction { mChannelRepository.setFollowing(channelId, isFollowing) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Logger.info("Channel following status updated!") },
                    { throwable: Throwable -> Logger.error(throwable) })
        )
    }
}
