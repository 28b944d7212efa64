package domain

import androidx.paging.DataSource
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import io.reactivex.rxjava3.core.Completable

/**
 * Where the sticker picker gets the program's stickers: a local store paged by [createDataSourceFactory], filled
 * page by page from the API by [syncStickers].
 */
interface StickerSource {

    /** Fetches sticker page [page] (1-based) and stores it; fails with [NoSuchElementException] on an empty page. */
    fun syncStickers(page: Int): Completable

    /** The stored stickers of the current program, paged. */
    fun createDataSourceFactory(): DataSource.Factory<Int, StickerModel>
}
