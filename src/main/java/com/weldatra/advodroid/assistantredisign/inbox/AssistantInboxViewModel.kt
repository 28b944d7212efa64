package com.weldatra.advodroid.assistantredisign.inbox

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import app.assistant.model.AssistantCard
import assistant.AssistantRepository
import com.weldatra.advodroid.api.model.CounterResponse
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel

@HiltViewModel
class AssistantInboxViewModel  @Inject constructor(
    private val repository: AssistantRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    // true when the inbox card shows its empty state
    var inboxEmpty = false
    val cards = MutableLiveData<AssistantCard<*>>()
    val errors = MutableLiveData<Throwable>()
    val inboxText = MutableLiveData<String>()
    val inboxCount = MutableLiveData<Int>()
    // name of the fragment the landing goes back to
    val navigationEvents = MutableLiveData<String>()
    private var configuration: Configuration? = null
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    fun loadInboxCount() {
        val endpoint = cacheManager.assistantDataCacheManager.getActionEndpoint("inbox_count")
        if (org.apache.commons.lang3.StringUtils.isNotBlank(endpoint)) {
            disposables.add(
                repository.getCounter(endpoint)
                    .subscribe(
                        { response -> onCountLoaded(response) },
                        { error -> onCountError(error) }
                    )
            )
        }
    }

    private fun onCountLoaded(response: CounterResponse) {
        inboxCount.setValue(response.count)
    }

    private fun onCountError(value: Throwable) {
        errors.setValue(value)
    }

    private fun onCardsLoaded(response: AssistantListResponse) {
        cards.setValue(buildCard(response))
    }

    private fun onCardsError(value: Throwable) {
        errors.setValue(value)
    }

    private fun buildCard(response: AssistantListResponse): AssistantCard<*> {
        val card = AssistantCard<Any>()
        if (!response.data.isEmpty()) {
            val data: AssistantMessageApiModel = response.data[0]
            inboxText.setValue(data.text)
            inboxEmpty = data.withEmptyInbox
            card.layoutId = R.layout.assistant_landing_card_inbox
            if (inboxEmpty) {
                card.itemLayoutId = R.layout.assistant_landing_item_inbox_empty
            } else {
                card.itemLayoutId = R.layout.assistant_landing_item_inbox
            }
            card.items.addAll(data.subject.inboxItems)
        }
        return card
    }

    fun refresh() {
        loadInbox()
        loadInboxCount()
    }

    fun savedConfiguration(): Configuration? = configuration

    fun saveConfiguration(config: Configuration) {
        configuration = Configuration(config)
    }

    /** True when nothing but the orientation changed since the configuration was saved. */
    fun isConfigurationUnchanged(config: Configuration): Boolean {
        val saved = configuration ?: return false
        return saved.diff(config) and ORIENTATION_CHANGES.inv() == 0
    }

    fun updateOrientation(orientation: Int) {
        configuration?.orientation = orientation
    }

    /** The header shows the inbox text when the server sends one. */
    fun shouldShow(): Boolean = !inboxText.value.isNullOrBlank()

    /** The inbox was shown: nothing in it is unread any more. */
    fun markInboxSeen() {
        inboxCount.value = 0
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun loadInbox() {
        disposables.add(repository.getInboxResponse().subscribe(
            { response -> onCardsLoaded(response) },
            { error -> onCardsError(error) }
        ))
    }

    init {
        loadInbox()
    }

    companion object {
        private const val ORIENTATION_CHANGES = ActivityInfo.CONFIG_ORIENTATION or ActivityInfo.CONFIG_SCREEN_SIZE or
            ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE or ActivityInfo.CONFIG_SCREEN_LAYOUT
    }
}
