package com.weldatra.advodroid.assistantredisign.explore

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.assistant.model.AssistantCard
import app.assistant.model.BaseCard
import app.assistant.model.OptionListCard
import app.assistant.model.PollOption
import app.core.SessionStore
import app.feed.batch.ItemBatch
import assistant.AssistantRepository
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.assistantredux.AssistantSectionType
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class AssistantExploreViewModel @Inject constructor(
    private val repository: AssistantRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    val liveData = MutableLiveData<ItemBatch>()

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private var servicesCard = AssistantCard<BaseCard>()
    private var quickActionsCard = AssistantCard<PollOption>()

    private val batch = ItemBatch()

    private var servicesQuery: String? = null
    private var quickActionsQuery: String? = null

    init {
        quickActionsCard.cardType = AssistantSectionType.QUICK_ACTIONS
        servicesCard.cardType = AssistantSectionType.SERVICES
        // Both query fields start as null, and null matches null in this comparison, so this call
        // never loads anything. The first non-null query starts loading.
        updateQueries(null, null)
    }

    private fun onQuickActionsLoaded(apps: List<BaseCard>) {
        bindQuickActions(apps)
    }

    private fun onQuickActionsError(error: Throwable) {
        batch.items.remove(quickActionsCard)
        publishIfDone()
    }

    private fun onServicesLoaded(apps: List<BaseCard>) {
        bindServicesCard(apps)
    }

    private fun onServicesError(error: Throwable) {
        batch.items.remove(servicesCard)
        publishIfDone()
    }

    private fun publishIfDone() {
        // no section left after the failed requests
        if(batch.items.size == 0){
            batch.pageIndex = 1
            liveData.postValue(batch)
        }
    }

    fun updateQueries(servicesQuery: String?, quickActionsQuery: String?) {
        // The comparison ignores case, so a query that changes only in case keeps the current
        // results.
        if (!this.servicesQuery.equals(servicesQuery, true) ||
            !this.quickActionsQuery.equals(quickActionsQuery, true)) {
            this.servicesQuery = servicesQuery
            this.quickActionsQuery = quickActionsQuery
            loadAll()
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun bindServicesCard(apps: List<BaseCard>) {
        val text = cacheManager.assistantDataCacheManager.getBootstrapTitle(AssistantSectionType.SERVICES.type)
        servicesCard.headerText.set(WeldaTraApplication.getInstance().getString(R.string.apps))
        servicesCard.layoutId = R.layout.assistant_landing_card_apps
        servicesCard.itemLayoutId = R.layout.assistant_landing_item_apps
        servicesCard.items.clear()
        servicesCard.items.addAll(apps)
        servicesCard.cardType = AssistantSectionType.SERVICES
        servicesCard.headerText.set(if (text.isNotEmpty()) text else "")
        liveData.postValue(batch)
    }

    private fun bindQuickActions(cards: List<BaseCard>?) {
        val card = if (cards.isNullOrEmpty()) null else cards[0] as OptionListCard
        card?.apply {
            // A null options list always hides the card. An empty list hides it only while
            // servicesQuery is blank; otherwise the card shows with no options.
            if (options == null ||
                        // Don't hide QAC when searching if options was originally empty
                        options.isEmpty() && org.apache.commons.lang3.StringUtils.isBlank(servicesQuery)) {
                batch.items.remove(quickActionsCard)
                // Removing the last card sets pageIndex to 2, while the error path sets it to 1.
                if (batch.items.isEmpty()) batch.pageIndex = 2
                liveData.postValue(batch)
            } else {
                quickActionsCard.layoutId = R.layout.assistant_landing_card_quick_actions
                quickActionsCard.items.clear()
                quickActionsCard.items.addAll(options)
                quickActionsCard.cardType = AssistantSectionType.QUICK_ACTIONS
                if (batch.pageIndex != 0)
                    batch.pageIndex = 0
                liveData.postValue(batch)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadAll() {
        // Clearing first cancels the callbacks of the previous queries, so stale results can't
        // change the batch rebuilt below.
        disposables.clear()
        batch.items.clear()
        quickActionsCard.layoutId = R.layout.assistant_landing_loading
        servicesCard.layoutId = R.layout.assistant_landing_inbox_loading_state

        quickActionsQuery?.let {
            // Only a query that contains the session query key, ignoring case, gets a card and a
            // request. The card joins the batch before subscribing so that the error handler can
            // remove it.
            if (it.contains(SessionStore.getQueryKey(), true)) {
                batch.items.add(quickActionsCard)
                disposables.add(repository.getMessagesByType(
                    AssistantSectionType.QUICK_ACTIONS,
                    it,
                    HashMap()
                )
                    .subscribe(
                        { apps -> onQuickActionsLoaded(apps) },
                        { e -> onQuickActionsError(e) }
                    ))
            }
        }

        servicesQuery?.let {
            if (it.contains(SessionStore.getQueryKey(), true)) {
                batch.items.add(servicesCard)
                disposables.add(repository.getMessagesByType(
                    AssistantSectionType.SERVICES,
                    it,
                    HashMap()
                )
                    .subscribe(
                        { apps -> onServicesLoaded(apps) },
                        { error -> onServicesError(error) }
                    ))
            }

        }

        // The batch is posted at once with the loading layouts. If neither query qualified, the
        // posted batch is empty.
        liveData.postValue(batch)
    }

    fun reload() {
        loadAll()
    }

}
