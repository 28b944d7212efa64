/*
 * Contract for ProfileRecord storage, offering a one-shot Maybe read and a LiveData observation
 * per id.
 */
package app.assistant2

import androidx.lifecycle.LiveData
import model.ProfileRecord
import io.reactivex.rxjava3.core.Maybe

interface ItemCache: WriteDao<ProfileRecord>{
    fun flowItem(id: String): Maybe<ProfileRecord>?

    fun observeItem(id: String): LiveData<ProfileRecord>?
}
