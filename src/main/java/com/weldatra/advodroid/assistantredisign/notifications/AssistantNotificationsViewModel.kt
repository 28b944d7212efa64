package com.weldatra.advodroid.assistantredisign.notifications

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.assistant.data.AssistantDataSourceFactory
import app.assistant.listener.AssistantDetailsFragment
import app.assistant.model.AssistantCard
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * State of the assistant notifications tab: the paged notifications from the tab's endpoint, the loading flag,
 * the multi-state view state, the unread count and paging errors.
 */
@HiltViewModel
class AssistantNotificationsViewModel @Inject constructor(
    private val cacheManager: CacheManager
) : ViewModel() {

    /** True while a page loads (bound to the refresh indicator). */
    val cardData = ObservableBoolean()
    val viewState = MutableLiveData<Int>()
    val notificationCount = MutableLiveData<Int>()
    val message = MutableLiveData<Pair<String?, Int>>()
    var items: LiveData<PagedList<AssistantCard<*>>>? = null
        private set

    private var sourceFactory: AssistantDataSourceFactory? = null

    private val pagingCallback = object : AssistantDetailsFragment.PagingCallback {
        override fun onEmptyChanged(b: Boolean) {
            // 0 = content, 2 = empty state
            viewState.value = if (b) 2 else 0
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            cardData.set(isLoading)
        }

        override fun onPagingError(message: String?) {
            this@AssistantNotificationsViewModel.message.value = Pair(message, R.string.assistant_paging_error)
        }

        override fun onBackRequested() {
            // the tab has no back navigation
        }
    }

    /** Pages the notifications of the given endpoint. */
    fun loadNotifications(endpoint: String) {
        sourceFactory?.invalidate()
        val factory = AssistantDataSourceFactory(
            AppConstants.ActionType.NOTIFICATIONS, endpoint, "", pagingCallback
        )
        sourceFactory = factory
        items = LivePagedListBuilder(factory, PAGE_SIZE).build()
        cacheManager.assistantDataCacheManager?.fetchCounts()
    }

    fun hasCachedData(): Boolean = sourceFactory?.hasDataSource() == true

    /** Reloads the notifications from the first page. */
    fun refresh() {
        sourceFactory?.invalidate()
        cacheManager.assistantDataCacheManager?.fetchCounts()
    }

    /** A notification was dismissed: one unread less, and the list reloads without it. */
    fun dismiss(cardId: String) {
        val count = notificationCount.value ?: 0
        if (count > 0) notificationCount.value = count - 1
        refresh()
    }

    fun clear() {
        sourceFactory?.invalidate()
        sourceFactory = null
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
