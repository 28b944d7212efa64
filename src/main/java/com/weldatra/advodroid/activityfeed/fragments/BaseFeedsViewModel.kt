/*
 * Drives a paged card feed in one of three modes: common feed, content list or deep link. Each
 * init method stores its arguments, gets a DataSource.Factory and a first-load Completable from
 * FeedRepository, sets feedType, builds the paging config and then calls initFeed. initFeed builds
 * the LiveData PagedList and subscribes to the first load. When the pager reaches the last loaded
 * card, the boundary callback calls loadMoreIfNeeded, which asks the repository for the next page.
 * The loading, paginating and empty flags expose state to bindings, and Rx work held in
 * disposables is cleared in onCleared.
 */
package com.weldatra.advodroid.activityfeed.fragments

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import assistant.AssistantRepository
import app.feed.cards.CardModel
import com.weldatra.advodroid.AppConstants.ContentAction
import com.weldatra.advodroid.AppConstants.ContentEvent
import com.weldatra.advodroid.AppConstants.LinkSource
import com.weldatra.advodroid.api.model.FeedFilter
import conversion.ModelConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import feed3.FeedRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.NoSuchElementException
import javax.inject.Inject
import logging.Logger
import feeds.FeedView
import text.StringUtils

/**
 * Hilt supplies the constructor arguments; application is a plain parameter and is not kept as a
 * property.
 */
@HiltViewModel
class BaseFeedsViewModel @Inject constructor(private val mFeedRepository: FeedRepository, application: Application,
                                             private val assistantRepository: AssistantRepository
) :
    ViewModel() {

    /**
     * Feed request filter for common feed
     */
    private var feedFilter: FeedFilter? = null

    /**
     * Together with feedFilter, this identifies the common feed; createPagedList needs at least
     * one of them in COMMON mode.
     */
    private var feedKey: String? = null
    /**
     * Id of the last card that triggered a next-page request, so repeated end-of-list callbacks
     * for the same card do not request the same page twice.
     */
    private var lastCardId: String? = null

    /**
     * Feed List request page size, we use it later in paging list boundary callback handling
     */
    private lateinit var pagedListConfig: PagedList.Config

    /**
     * Paging data source
     */
    private lateinit var dataSourceFactory: DataSource.Factory<Int, CardModel>
    /**
     * Set by every init method; it picks the branch that paging, next-page requests and cleanup
     * take.
     */
    private lateinit var feedType: LinkSource
    /**
     * First-page request chosen by the init method and subscribed to by subscribeInitialLoad.
     */
    private var initialLoad: Completable? =null

    /**
     * initPagedList replaces the pagedList reference, so anything that observed the value returned
     * before init stays on the old LiveData, whose value is null.
     */
    fun getPagedList(): LiveData<PagedList<CardModel>> {
        return pagedList
    }

    private var pagedList: LiveData<PagedList<CardModel>> = MutableLiveData<PagedList<CardModel>>(null)
    private var location: String? = null
    private var sourceType: ContentAction? = null
    private var advocateId: String? = null
    private var filterType: String? = null
    private var uiCallback: FeedView<*>? = null
    private var userId: String? = null
    private var loading: ObservableBoolean = ObservableBoolean(false)
    private var paginating: ObservableBoolean = ObservableBoolean(false)
    private var submissionId: String? = null
    private var viewAllId: String? = null
    /**
     * Only SEARCH_VIEW_ALL sends this, as a string. subscribeInitialLoad resets it to 1, and each
     * content-list boundary raises it before the request, so the first extra page asked for is 2.
     */
    private var pageNumber: Int=0
    val disposables: CompositeDisposable = CompositeDisposable()
    private var empty: ObservableBoolean = ObservableBoolean(false)

    fun getEmpty(): ObservableBoolean {
        return empty
    }

    fun getPaginating(): ObservableBoolean {
        return paginating
    }

    fun getLoading(): ObservableBoolean {
        return loading
    }


    /**
     * A null sourceType means the common or deep-link setup, which pages by filter type, feed key
     * and last seen card id; otherwise the request follows the content action.
     */
    private fun fetchNextPage(lastSeenId: String?): Completable {
        return if (sourceType == null) {
            mFeedRepository.submitFeedback(feedFilter?.type, feedKey, lastSeenId)
        } else {
            createFetchRequest(lastSeenId)
        }
    }

    /**
     * id is null for the first load. SEARCH_VIEW_ALL ignores id and sends pageNumber. Actions
     * without a branch complete at once and make no request.
     */
    private fun createFetchRequest(id: String?): Completable {
        return when (sourceType) {
            ContentAction.RECENT ->
                mFeedRepository.submitAssistantAnswer(sourceType, advocateId, id)

            ContentAction.SUBMISSION_SUMMARY -> mFeedRepository.submitAssistantAnswer(sourceType, submissionId, id)

            ContentAction.BOOKMARK -> mFeedRepository.submitAssistantAnswer(sourceType, advocateId, id, filterType)

            ContentAction.SEARCH_VIEW_ALL ->
                mFeedRepository.submitAssistantAnswer(sourceType, viewAllId, pageNumber.toString())


            else -> Completable.complete()
        }
    }


    /**
     * A loaded list shorter than one page is taken as the final page. With page size 20, a list of
     * 15 returns here, while a list of 40 goes on to request more.
     */
    private fun loadMoreIfNeeded(item: CardModel) {
        if (pagedListConfig.pageSize > pagedList.value?.size ?: 0) {
            // size of returned list is lesser that page size
            return
        }
        if (LinkSource.COMMON === feedType) {
            // Paging is allowed when there is no filter or the filter supports pagination, and
            // only once per distinct end card.
            if ((if (feedFilter != null) feedFilter!!.isPaginationSupported else true) && !StringUtils.isEqual(
                    lastCardId, item.id
                )
            ) {
                lastCardId = item.id
                loadNextPage(item.id)
            }
        } else if (LinkSource.CONTENT_LIST === feedType) {
            if (!StringUtils.isEqual(lastCardId, item.id)) {
                pageNumber++
                loadNextPage(item.id)
                lastCardId = item.id
            }
        }
    }

    /**
     * paginating stays true until the request completes or fails; both paths clear it on the main
     * thread.
     */
    private fun loadNextPage(lastCardId: String?) {
        paginating.set(true)
        disposables.add(fetchNextPage(lastCardId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ paginating.set(false) }, { paginating.set(false) })
        )
    }

    /**
     * Kotlin binds && tighter than ||, so the second branch is taken in any mode whose feedKey is
     * non-null. Returning null leaves pagedList unchanged.
     */
    private fun createPagedList(): LivePagedListBuilder<Int, CardModel>? {
        if (LinkSource.COMMON === feedType && feedFilter == null && feedKey == null) {
            // COMMON mode with neither a filter nor a key cannot build a feed, so init fails here.
            throw IllegalArgumentException("Should be init atleast one of parameters")
        } else if (LinkSource.COMMON === feedType && feedFilter != null || feedKey != null) {
            return LivePagedListBuilder(dataSourceFactory, pagedListConfig)
        } else if (LinkSource.CONTENT_LIST === feedType) {
            return LivePagedListBuilder(dataSourceFactory, pagedListConfig)
        } else if (LinkSource.DEEP_LINK === feedType) {
            return LivePagedListBuilder(dataSourceFactory, pagedListConfig)
        }
        return null
    }

    /**
     * Used to init common feed
     */
    fun initCommonFeed(
        callback: FeedView<*>?,
        type: FeedFilter?,
        key: String?,
        location: String,
        category: String?,
        feedModelConverter: ModelConverter
    ) {
        uiCallback = callback
        feedKey = key
        this.location = location
        feedFilter = type
        // The data source and the first load both use the filter type and the key. The converter
        // comes from the caller.
        dataSourceFactory = mFeedRepository.getFeedPager(feedFilter?.type, feedKey, feedModelConverter)
        initialLoad = mFeedRepository.sendResponse(feedFilter?.type, feedKey)
        // feedType and the factory must be set before initFeed, because createPagedList reads them
        // together with pagedListConfig.
        feedType = LinkSource.COMMON
        buildPagedListConfig()
        initFeed()
    }

    /***
     * Used to init content list
     */
    fun initContentList(
        callback: FeedView<*>?,
        sourceType: ContentAction?, location: String, sourceId: String?, filterType: String?, viewAllId: String?, pageNumber: Int, submissionId: String?
    ) {
        uiCallback = callback
        this.sourceType = sourceType
        this.location = location
        advocateId = sourceId
        this.filterType = filterType
        this.viewAllId = viewAllId
        this.pageNumber = pageNumber
        this.submissionId = submissionId
        // Keyed by filterType and the source type name. The converter built here carries the
        // location and the source id.
        dataSourceFactory = mFeedRepository.getPagedFeeds(
            filterType,sourceType?.name, ModelConverter(null, null, location, advocateId)
        )
        // Arguments are read now, so SEARCH_VIEW_ALL sends the pageNumber passed in, before
        // subscribeInitialLoad resets it to 1.
        initialLoad = createFetchRequest(null)
        feedType = LinkSource.CONTENT_LIST
        buildPagedListConfig()
        initFeed()
    }





    /**
     * sourceType stays null, and loadMoreIfNeeded has no deep-link branch, so this mode loads only
     * through the data source and the first request. sourceId only reaches the converter.
     */
    fun initDeepLink(callback: FeedView<*>?, sourceId: String?, location: String, userId: String?) {
        uiCallback = callback
        this.location = location
        this.userId = userId
        dataSourceFactory = mFeedRepository.getPagedFeeds(
            null,LinkSource.DEEP_LINK.name, ModelConverter(null, null, location, sourceId)
        )
        initialLoad = mFeedRepository.subscribeToSource(this.userId, LinkSource.DEEP_LINK.name)
        feedType = LinkSource.DEEP_LINK
        buildPagedListConfig()
        initFeed()
    }

    /**
     * Used to init paging list
     */
    private fun initFeed() {
        // The list is built before the first load is subscribed, so the LiveData exists when
        // results arrive.
        initPagedList()
        subscribeInitialLoad()
    }

    /**
     * Placeholders are on, with pages of 20 and a first load of 20. loadMoreIfNeeded compares list
     * size against this page size.
     */
    private fun buildPagedListConfig() {
        pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(20)
            .setInitialLoadSizeHint(20)
            .setPrefetchDistance(10)
            .build()
    }

    fun initPagedList() {
        paginating.set(false)
        val builder: LivePagedListBuilder<Int, CardModel>? = createPagedList()
        if (builder != null) {
            // Only the end-of-list callback triggers paging; the zero-items and front callbacks
            // add nothing to the base behaviour.
            builder.setBoundaryCallback(object : PagedList.BoundaryCallback<CardModel>() {
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                }

                override fun onItemAtEndLoaded(item: CardModel) {
                    super.onItemAtEndLoaded(item)
                    loadMoreIfNeeded(item)
                }

                override fun onItemAtFrontLoaded(item: CardModel) {
                    super.onItemAtFrontLoaded(item)
                }
            })
                .setInitialLoadKey(0)
                .build().also { pagedList = it }
        }
    }

    /**
     * Content lists also notify the repository through clearContentList before the disposables are
     * cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        if (LinkSource.CONTENT_LIST === feedType) {
            clearContentList()
        }
        disposables.clear()
    }

    /**
     * The type sent is filterType for bookmarks and the source type name otherwise. This
     * subscription is not added to disposables, so clearing them does not cancel it.
     */
    private fun clearContentList() {
        var type: String? =""
        type = if (LinkSource.DEEP_LINK === feedType) {
            LinkSource.DEEP_LINK.name
        } else {
            if (ContentAction.BOOKMARK === sourceType) {
                filterType
            } else {
                sourceType?.name
            }
        }
        mFeedRepository.submitVote(type)
            .subscribe({ }) { e: Throwable? -> Logger.log(e) }
    }

    /**
     * Used to subscribe to initial (first) responce
     * Just to handle paging list errors.
     */
    fun subscribeInitialLoad() {
        // Resets paging so later content-list pages count from 1.
        pageNumber=1
        // This is null when no init method has set initialLoad; then nothing is subscribed.
        val request: Completable? = initialLoad?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

        if (request != null) {
            disposables.add(
                request.subscribe({
                    loading.set(false)
                    empty.set(false)
                }) { e ->
                    if (e is NoSuchElementException) {
                        empty.set(true)
                        uiCallback?.showModels(null)
                    } else {
                        uiCallback?.onFeedError(e?.message)
                    }
                    loading.set(false)
                }
            )
        }

    }

    /**
     * The category is filterType when set, otherwise the source type name. Errors are only logged.
     */
    fun postUserAction(contentId: String?, event: ContentEvent) {
        disposables.add(
            mFeedRepository.sendAction(contentId, filterType ?: sourceType?.name, event)
                .subscribe({ }) { e -> Logger.log(e) }
        )
    }

}
