/*
 * Converts stickers between the API model and the picker model in both directions, keeping list
 * order.
 */
package app.stickers

import app.core.SessionStore
import com.weldatra.advodroid.api.model.stickers.Sticker
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel

object StickerModelMapper {

    fun toStickerModels(stickers: List<Sticker>): List<StickerModel> {
        val models = arrayListOf<StickerModel>()
        for (sticker in stickers) {
            // Stickers with null attributes are dropped, so the result can be shorter than the
            // input.
            val attributes = sticker.attributes ?: continue
            models.add(StickerModel(
                sticker.id,
                sticker.type,
                attributes
            ))
        }
        return models
    }

    fun toStickers(stickers: List<StickerModel>): List<Sticker> {
        val models = arrayListOf<Sticker>()
        for (sticker in stickers) {
            models.add(Sticker().apply {
                id = sticker.id
                type = sticker.type
                // StickerModel does not carry a program id, so every sticker is stamped with the
                // session's current program.
                programId = SessionStore.currentProgramId()
                attributes = sticker.attributes
            })
        }
        return models
    }
}
