/*
 * Syncs pages of stickers from the content service into the local database, which then backs a
 * paged sticker list. fetchStickers wraps the callback-based service call in a Single.
 * syncStickers blocks on that Single and stores the result, replacing all stored stickers when
 * page 1 arrives and appending for later pages.
 */
package app.stickers

import api.ApiErrorHandler
import api.requests.SubmitContentService
import app.core.SessionStore
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import domain.StickerSource
import java.io.InvalidClassException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import androidx.paging.DataSource

class StickerRepository(
    private val submitContentService: SubmitContentService,
    private val database: ApplicationDataBase
) : StickerSource {

    override fun syncStickers(page: Int): Completable = Completable.fromAction {
        val stickers = fetchStickers(page).blockingGet()
        // A null or empty page throws, so the Completable fails instead of completing, and nothing
        // in the database is cleared or saved.
        if (stickers.isNullOrEmpty()) {
            throw NoSuchElementException()
        }
        // The table is cleared only for page 1, so a sync that starts over drops old rows, while
        // later pages add to the earlier ones.
        if (page == 1) {
            database.getStickerDao().clearStickers()
        }
        database.getStickerDao().saveStickers(StickerModelMapper.toStickers(stickers))
    }

    /**
     * The program id is read from SessionStore when the factory is created, so its pages show only
     * that program's stickers.
     */
    override fun createDataSourceFactory(): DataSource.Factory<Int, StickerModel> =
        database.getStickerDao().pagedStickers(SessionStore.currentProgramId())
            .mapByPage { StickerModelMapper.toStickerModels(it) }

    fun fetchStickers(page: Int): Single<List<StickerModel>> = Single.create { observer ->
        submitContentService.getStickers(page.toString(), {
            val stickersList = it.stickersList
            if (stickersList != null) {
                observer.onSuccess(stickersList)
            } else {
                // A response without a sticker list is reported to the subscriber as an error
                // rather than as an empty success.
                observer.onError(InvalidClassException(""))
            }
        }, ApiErrorHandler.emittingTo(observer))
    }
}
