package com.weldatra.advodroid.mediaPicker.stickers.paging

import adapter.LoadingCallback
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import domain.StickerSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pages the program's stickers out of the local store and fetches the next page from the API
 * (`v3/programs/{pid}/stickers?page=`) when the list reaches its end, page 1 when the store is empty. When the
 * first page cannot be had, the [callback] gets no list, so the screen stops waiting.
 */
class StickersLoadingManager(
    private val stickerSource: StickerSource,
    private val callback: LoadingCallback<PagedList<StickerModel>>
) {
    private var nextPage = 1
    private var loading = false
    private var endReached = false

    private val stickers: LiveData<PagedList<StickerModel>> by lazy {
        LivePagedListBuilder(stickerSource.createDataSourceFactory(), PAGE_SIZE)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<StickerModel>() {
                override fun onZeroItemsLoaded() {
                    fetch(1)
                }

                override fun onItemAtEndLoaded(itemAtEnd: StickerModel) {
                    fetch(nextPage)
                }
            })
            .build()
    }

    /** The stickers, as the store holds them; grows as pages are fetched. */
    fun liveData(): LiveData<PagedList<StickerModel>> = stickers

    private fun fetch(page: Int) {
        if (loading || endReached) {
            return
        }
        loading = true
        stickerSource.syncStickers(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading = false
                nextPage = page + 1
            }, { error ->
                loading = false
                // An empty page ends the list
                if (error is NoSuchElementException) {
                    endReached = true
                }
                if (page == 1) {
                    callback.showStickers(null)
                }
            })
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
