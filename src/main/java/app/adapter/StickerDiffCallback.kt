/*
 * Tells DiffUtil how to compare stickers: identity by id alone, content by id plus thumbnail URL.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

class StickerDiffCallback : DiffUtil.ItemCallback<StickerModel>() {
    override fun areItemsTheSame(oldItem: StickerModel, newItem: StickerModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StickerModel, newItem: StickerModel): Boolean {
        return oldItem.attributes?.thumbnail?.url == newItem.attributes?.thumbnail?.url && oldItem.id == newItem.id
    }

    /**
     * Any non-null payload reaches the adapter's payload-aware bind for a changed item; this one
     * carries no data.
     */
    override fun getChangePayload(oldItem: StickerModel, newItem: StickerModel): Any? {
        return arrayListOf<Any>()
    }
}
