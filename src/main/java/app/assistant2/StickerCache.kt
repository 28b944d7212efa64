package app.assistant2

import com.weldatra.advodroid.api.model.stickers.Sticker
import z3.d_2

abstract class StickerCache: WriteDao<Sticker> {
    open fun saveStickers(feedItems: List<Sticker>) {
        insertAll(feedItems)
    }
    abstract fun pagedStickers(id: String): d_2.b_2<Int, Sticker>
    abstract fun clearStickers()
    abstract fun removeStickers(id: String)
}
