package app.assistant2

import androidx.lifecycle.LiveData
import profile.ProfileRecord
import uk.i_2

interface ItemCache: WriteDao<ProfileRecord>{
    fun flowItem(id: String): i_2<ProfileRecord>?

    fun observeItem(id: String): LiveData<ProfileRecord>?
}
