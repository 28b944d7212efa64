/*
 * Caches assistant actions, bootstrap entries and deeplink routes that the repository publishes as
 * LiveData, and answers endpoint lookups from those maps. Each lookup builds a key from a type
 * string plus a program id and returns an empty string when nothing matches. subscribeLiveData has
 * to run before lookups can find anything: it attaches observers under the process lifecycle, and
 * each emission is merged into the maps. An actions emission also sets the loading flag and calls
 * fetchCounts, which reads two action endpoints and posts their counts on the EventBus. clear()
 * cancels pending count requests, empties every map and then subscribes again.
 */
package app.cache2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.assistant4.AssistantBootStrapEntry
import app.core.SessionStore
import assistant.AssistantRepository
import com.weldatra.advodroid.api.model.CounterResponse
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.events.NotificationCounterUpdateEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger
import org.greenrobot.eventbus.EventBus
import text.StringUtils

class AssistantCacheManager @Inject constructor(
    private val mAssistantRepository: AssistantRepository
) : Clearable {

    /**
     * Holds the count subscriptions. clear() disposes them but leaves the container usable, so
     * later fetchCounts calls can still add to it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keyed by action name followed by program id, so "inbox_count" for program "7" is stored as
     * "inbox_count7". Later emissions overwrite entries with the same key, and only clear()
     * removes entries.
     */
    private val actionsByKey = HashMap<String, AssistantActions>()
    private val bootstrapByKey = HashMap<String, AssistantBootStrapEntry>()
    private val deeplinkRoutesByKey = HashMap<String, AssistantDeeplinkRoute>()
    /**
     * Keeps the LiveData instances last observed so subscribeLiveData can detach from them before
     * attaching again; otherwise repeated refresh calls would stack observers.
     */
    private var mActionLiveData: LiveData<List<AssistantActions>>? = null
    private var mBootstrapLiveData: LiveData<List<AssistantBootStrapEntry>>? = null
    private var mDeeplinkLiveData: LiveData<List<AssistantDeeplinkRoute>>? = null
    /**
     * Posted true after a non-empty actions emission and false after a null or empty one.
     * postValue lets it be set from any thread.
     */
    private val loadingState = MutableLiveData<Boolean>()

    override fun clear() {
        disposables.clear()
        actionsByKey.clear()
        bootstrapByKey.clear()
        deeplinkRoutesByKey.clear()
        // Subscribes again so the emptied maps can fill from the repository's LiveData once it
        // delivers a value.
        subscribeLiveData()
    }

    fun getActionEndpoint(action: String): String {
        return getActionEndpointFor(action, SessionStore.getProgramId())
    }

    fun getActionEndpointFor(action: String, programId: String?): String {
        // A null or blank programId falls back to the session's program id, so ("inbox_count", "")
        // with session program "7" looks up "inbox_count7".
        val key = action + (if (programId.isNullOrBlank()) SessionStore.getProgramId() else programId)
        val actionData = actionsByKey[key]
        return if (actionData != null) actionData.endpoint else ""
    }
    
    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun getBootstrapEndpoint(bootstrapType: String): String {
        return getBootstrapEndpointFor(bootstrapType, SessionStore.getProgramId())
    }

    fun getBootstrapEndpointFor(bootstrapType: String, programId: String?): String {
        val key = bootstrapType + (if (programId.isNullOrBlank()) SessionStore.getProgramId() else programId)
        val bootstrapData = bootstrapByKey[key]
        return if (bootstrapData != null) bootstrapData.bootStrapItem.endpoint else ""
    }

    fun getBootstrapTitle(bootstrapType: String): String {
        // Unlike the *For variants, this always uses the session program id.
        return bootstrapByKey[bootstrapType + SessionStore.getProgramId()]?.bootStrapItem?.title ?: ""
    }

    /** The app's label for an assistant action key: the string resource of that name, empty when there is none. */
    fun getString(key: String): String {
        val context = WeldaTraApplication.getInstance()
        // getIdentifier returns 0 when no string resource has that name, which leads to the empty
        // result.
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else ""
    }

    fun getDeeplinkEndpoint(deeplinkType: String): String {
        return getDeeplinkEndpointFor(deeplinkType, SessionStore.getProgramId())
    }

    fun getDeeplinkEndpointFor(deeplinkType: String, programId: String?): String {
        val key = deeplinkType + (if (programId.isNullOrBlank()) SessionStore.getProgramId() else programId)
        val deeplinkRoute = deeplinkRoutesByKey[key]
        return if (deeplinkRoute != null) deeplinkRoute.dataEndpoint else ""
    }

    fun subscribeLiveData() {
        // removeObservers with the process owner drops every observer registered with that owner
        // on these instances, not only the ones added here.
        mActionLiveData?.removeObservers(ProcessLifecycleOwner.get())
        mBootstrapLiveData?.removeObservers(ProcessLifecycleOwner.get())
        mDeeplinkLiveData?.removeObservers(ProcessLifecycleOwner.get())

        mActionLiveData = mAssistantRepository.liveActions
        mBootstrapLiveData = mAssistantRepository.liveDataRoutes
        mDeeplinkLiveData = mAssistantRepository.liveDeeplinkRoutes

        mActionLiveData?.observe(ProcessLifecycleOwner.get(), Observer {
            onActionsLoaded(it)
        })

        mBootstrapLiveData?.observe(ProcessLifecycleOwner.get(), Observer {
            onBootstrapLoaded(it)
        })

        mDeeplinkLiveData?.observe(ProcessLifecycleOwner.get(), Observer {
            onDeeplinksLoaded(it)
        })
    }

    private fun onActionsLoaded(actions: List<AssistantActions>?) {
        when {
            // A null or empty list leaves the cached actions unchanged and starts no count
            // requests.
            actions.isNullOrEmpty() -> loadingState.postValue(false)
            else -> {
                loadingState.postValue(true)
                actions.forEach { action ->
                    actionsByKey[action.action + action.programId] = action
                }
                // Runs after the map is filled because fetchCounts reads its endpoints from
                // actionsByKey; each non-empty emission starts a new pair of requests.
                fetchCounts()
            }
        }
    }

    private fun onBootstrapLoaded(bootstrap: List<AssistantBootStrapEntry>?) {
        bootstrap?.forEach {
            // Keyed by title followed by actionUrl.
            bootstrapByKey[it.title + it.actionUrl] = it
        }
    }

    private fun onDeeplinksLoaded(deeplinks: List<AssistantDeeplinkRoute>?) {
        deeplinks?.forEach {
            deeplinkRoutesByKey[it.type + it.programId] = it
        }
    }

    fun refresh() {
        subscribeLiveData()
    }

    fun fetchCounts() {
        // Looks up with the session program id. An empty endpoint means no matching action, so the
        // request is skipped.
        val inboxEndpoint = getActionEndpoint("inbox_count")
        if (!StringUtils.isEmpty(inboxEndpoint)) {
            // Added to disposables so clear() can cancel the request before it answers.
            disposables.add(
                mAssistantRepository.getCounter(inboxEndpoint)
                    .subscribe(
                        { counterResponse: CounterResponse ->
                            onInboxCountResponse(
                                counterResponse
                            )
                        }
                    ) { throwable: Throwable -> logInboxError(throwable) }
            )
        }

        val notificationsEndpoint = getActionEndpoint("notifications_count")
        if (!StringUtils.isEmpty(notificationsEndpoint)) {
            disposables.add(
                mAssistantRepository.getCounter(notificationsEndpoint)
                    .subscribe(
                        { counterResponse: CounterResponse ->
                            onNotificationCountResponse(
                                counterResponse
                            )
                        }
                    ) { throwable: Throwable -> logNotificationError(throwable) }
            )
        }
    }

    private fun onInboxCountResponse(counterResponse: CounterResponse) {
        // The count is posted under the "assistant" key for the bottom navigation.
        EventBus.getDefault().post(
            BottomNavCounterUpdateEvent(
                "assistant",
                counterResponse.count
            )
        )
    }

    private fun logInboxError(throwable: Throwable) {
        // Failures are only logged and post no counter event.
        Logger.d(throwable)
    }

    private fun onNotificationCountResponse(counterResponse: CounterResponse) {
        EventBus.getDefault().post(NotificationCounterUpdateEvent(counterResponse.count))
    }

    private fun logNotificationError(throwable: Throwable) {
        Logger.d(throwable)
    }
}
