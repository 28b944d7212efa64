/*
 * Holds the program's channels in memory, keyed by id in the order the repository returns them,
 * leaving out the default channel and id "0". The map is rebuilt on every emission of the
 * repository's channel LiveData and swapped in whole. loadChannels starts a network refresh, and
 * its results reach the map through that same LiveData rather than through its callbacks.
 * Observation begins at construction and is attached again by refresh when a program is logged in.
 */
package app.cache2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.map
import mainthread.MainThreadScheduler
import app.channel2.SolsaRelRepository
import app.prefs.AppState
import com.weldatra.advodroid.api.model.SolsaRel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Action
import javax.inject.Inject
import javax.inject.Singleton
import schedulers.IoScheduler

@Singleton
class ChannelCache @Inject constructor(private val mChannelRepository: SolsaRelRepository) : Clearable {
    @Inject lateinit var mProgramDataCacheManager: ProgramStore
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * setChannelMap replaces this map as a whole, and channels returns a view of whichever map is
     * current when it is read.
     */
    private var channelsById: MutableMap<String, SolsaRel> = LinkedHashMap()
    private var mChannelsLiveData: LiveData<MutableMap<String, SolsaRel>>? = null

    init {
        observeChannels()
    }

    override fun clear() {
        disposables.clear()
        channelsById.clear()
    }

    val channels: MutableCollection<SolsaRel> get() = channelsById.values

    fun loadChannels(onSuccess: Action?, onError: Action?){
        // The refresh runs on the IO scheduler and the callbacks run on the main thread; the
        // throwable is not passed on to onError.
        disposables.add(mChannelRepository
                .refreshChannels()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe({ runIfNotNull(onSuccess) }) { throwable -> runOnErrorIfNotNull(onError, throwable) })
    }

    @Synchronized
    fun getChannelById(channelId: String?): SolsaRel? {
        return if (channelId == null) null else channelsById[channelId]
    }

    private fun runIfNotNull(runnable: Action?) {
        runnable?.run()
    }

    private fun runOnErrorIfNotNull(onError: Action?, throwable: Throwable) {
        onError?.run()
    }

    private fun buildChannelMap(channels: List<SolsaRel>): MutableMap<String, SolsaRel> {
        val channelsMap: MutableMap<String, SolsaRel> = LinkedHashMap()
        val channelId = mProgramDataCacheManager.defaultSolsaRelId
        for (channel in channels) {
            // Example: ids "0", "7" and "9" with default id "7" leave only "9".
            if (channel.id != channelId && !"0".equals(channel.id)) {
                channelsMap[channel.id] = channel
            }
        }

        return channelsMap
    }

    private fun setChannelMap(channelsMap: MutableMap<String, SolsaRel>) {
        channelsById = channelsMap
    }

    fun observeChannels() {
        // Detaching first keeps repeated calls, from init and from refreshIfAllowed, from stacking
        // observers.
        if (mChannelsLiveData != null) {
            mChannelsLiveData!!.removeObservers(ProcessLifecycleOwner.get())
        }
        val liveData = mChannelRepository.observeChannels()
        mChannelsLiveData = liveData.map { channels: List<SolsaRel> ->
            buildChannelMap(
                channels
            )
        }
        mChannelsLiveData!!.observe(ProcessLifecycleOwner.get(), Observer { channelsMap: MutableMap<String, SolsaRel> ->
            setChannelMap(
                channelsMap
            )
        })
    }

    fun refresh() {
        refreshIfAllowed()
    }

    fun refreshIfAllowed() {
        // When no program is logged in, nothing is observed again or fetched.
        if (AppState.isProgramLoggedIn) {
            observeChannels()
            loadChannels(null, null)
        }
    }
}
