package com.weldatra.advodroid.assistantredisign.inbox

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
import viewmodel.BaseViewModel

@HiltViewModel
class AssistantInboxViewModel  @Inject constructor(
    private val repository: AssistantRepository,
    private val cacheManager: CacheManager
) : BaseViewModel() {

    // true when the inbox card shows its empty state
    var inboxEmpty = false
    val cards = MutableLiveData<AssistantCard<*>>()
    val errors = MutableLiveData<Throwable>()
    val inboxText = MutableLiveData<String>()
    val inboxCount = MutableLiveData<Int>()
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

    private fun loadInbox() {
        disposables.add(repository.getInboxResponse().subscribe(
            { response -> onCardsLoaded(response) },
            { error -> onCardsError(error) }
        ))
    }

    init {
        loadInbox()
    }
}
