package app.stickers

import api.ApiErrorHandler
import api.requests.SubmitContentService
import app.core.SessionStore
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import domain.StickerSource
import java.io.InvalidClassException
import uk.b_2
import uk.p_2
import z3.d_2

class StickerRepository(
    private val submitContentService: SubmitContentService,
    private val database: ApplicationDataBase
) : StickerSource {

    override fun syncStickers(page: Int): b_2 = b_2.n {
        val stickers = fetchStickers(page).d()
        if (stickers.isNullOrEmpty()) {
            throw NoSuchElementException()
        }
        if (page == 1) {
            database.stickersDao().clearStickers()
        }
        database.stickersDao().saveStickers(StickerModelMapper.toStickers(stickers))
    }

    override fun createDataSourceFactory(): d_2.b_2<Int, StickerModel> =
        database.stickersDao().pagedStickers(SessionStore.currentProgramId())
            .c { StickerModelMapper.toStickerModels(it) }

    fun fetchStickers(page: Int): p_2<List<StickerModel>> = p_2.e { observer ->
        submitContentService.getStickers(page.toString(), {
            if (it.stickersList != null) {
                observer.onSuccess(it.stickersList)
            } else {
                observer.a(InvalidClassException(""))
            }
        }, object : ApiErrorHandler(){})
    }
}
