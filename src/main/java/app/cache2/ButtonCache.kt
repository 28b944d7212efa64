/*
 * Abstract writable store of cached buttons, readable as observable API models or single fetches
 * by id.
 */
package app.cache2

import androidx.lifecycle.LiveData
import app.assistant2.WriteDao
import com.weldatra.advodroid.api.model.ApiButtonModel

abstract class ButtonCache : WriteDao<CachedButton> {

    abstract fun observeButtons(): LiveData<List<ApiButtonModel>>

    abstract fun fetchButton(id: String): io.reactivex.rxjava3.core.Single<ApiButtonModel>

    abstract fun clear()

    open fun replaceAll(list: List<CachedButton>, clearFirst: Boolean) {
        // Clearing first leaves only the new list stored.
        if (clearFirst) {
            clear()
        }
        insertAll(list)
    }
}
