/*
 * Stores TLC message items for a tlcId and serves them as LiveData. saveTlcResponse replaces a
 * tlcId's items with entries built from the response. observeTlcChannel sends reads either to the
 * subclass query by channel or to an in-memory tag filter over getTlcItems.
 */
package app.assistant2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.dialog.TLCItemDataEntity
import app.dialog.SCTLCItemDataModel

abstract class TlcCache: WriteDao<TLCItemDataEntity> {

    @JvmSuppressWildcards
    fun observeTlcChannel(tlcId: String?, tag: String?, channelId: String?, limit: Int?): LiveData<List<SCTLCItemDataModel>>{
        // A null or blank tag selects the channel query, and a null limit becomes Int.MAX_VALUE,
        // which means no cap.
        return if (tag.isNullOrBlank()) observeTlc(tlcId, channelId, limit ?: Int.MAX_VALUE)
        else observeTlcForChannel(tlcId, tag, limit ?: Int.MAX_VALUE)
    }

    fun observeTlcForChannel(tlcId: String?, tag: String?, limit: Int): LiveData<List<SCTLCItemDataModel>> {
        val result = MutableLiveData<List<SCTLCItemDataModel>>()
        // The calling thread is blocked until the IO read ends. postValue then delivers the list
        // later on the main thread, so the returned LiveData starts with no value and is never
        // refreshed afterwards.
        runBlocking(Dispatchers.IO) {
            // keep only the items whose channel list holds the requested tag
            val filtered = getTlcItems(tlcId)?.filter {
                // Null channels give false rather than a match.
                !it.channels.isNullOrEmpty() && it.channels?.contains(tag) ?: false
            }?.take(limit)
            result.postValue(filtered)
        }
        return result
    }

    open fun saveTlcResponse(tlcResponse: List<AssistantMessageApiModel>, tlcId: String?) {
        // Old items are cleared first so the stored set matches this response.
        clearTlc(tlcId)
        tlcResponse.forEach tlc@{
            // Responses without a subject are skipped, and keys look like "t1_42" for tlcId "t1"
            // and id 42.
            val subject = it.subject ?: return@tlc
            val primaryKey = ("%s_%s").format(tlcId, it.id)
            insertVarargs(
                TLCItemDataEntity(
                    primaryKey,
                    tlcId,
                    subject.integrationType,
                    subject.title,
                    subject.description,
                    subject.imageUrl,
                    subject.buttons,
                    ApiButtonModel(subject.action, subject.trackingContext),
                    subject.tlcConfig,
                ))
        }
    }

    abstract fun observeTlc(tlcId: String?, channelId: String?, limit: Int): LiveData<List<SCTLCItemDataModel>>

    abstract fun getTlcItems(tlcId: String?): List<SCTLCItemDataModel>?

    abstract fun clearTlc(tlcId: String?)
}
