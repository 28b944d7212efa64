/*
 * Bulk stores stickers and exposes them per id as a Paging DataSource.Factory, with removal of all
 * stickers or of one id's stickers.
 */
package app.assistant2

import com.weldatra.advodroid.api.model.stickers.Sticker
import androidx.paging.DataSource

abstract class StickerCache: WriteDao<Sticker> {
    open fun saveStickers(feedItems: List<Sticker>) {
        insertAll(feedItems)
    }
    abstract fun pagedStickers(id: String): DataSource.Factory<Int, Sticker>
    abstract fun clearStickers()
    abstract fun removeStickers(id: String)
}
