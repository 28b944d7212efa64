package config

import app.stickers.StickerRepository

/**
 * The settings the media picker shares with its screens: the sticker repository handed over when the picker is
 * configured.
 */
class AppConfig private constructor() {

    private var stickerRepository: StickerRepository? = null

    fun setStickerRepository(repository: StickerRepository) {
        stickerRepository = repository
    }

    fun stickerRepository(): StickerRepository =
        checkNotNull(stickerRepository) { "The media picker was configured without a sticker repository" }

    companion object {
        @JvmStatic
        val instance = AppConfig()
    }
}
