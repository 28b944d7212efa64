/*
 * Gives Room access to cached assistant messages, which are grouped by a list type so that each
 * list can be replaced without touching the others. updateItems can empty one list before
 * inserting its new items, all within one transaction.
 */
package app.cache2

import androidx.paging.PositionalDataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.assistant2.WriteDao
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel

@Dao
abstract class AssistantMessageSyncer : WriteDao<CachedAssistantMessage?> {
    @Query("SELECT * FROM CachedAssistantMessage where objectIdentifier = :objectIdentifier")
    abstract fun fetchMessage(objectIdentifier: String): PositionalDataSource<AssistantMessageApiModel>?

    /*
     * we don't delete all the items at once, instead delete items based on the list type
     */
    @Query("DELETE FROM CachedAssistantMessage WHERE listType=:listType")
    abstract fun clearList(listType: String)

    /**
     * Running the delete and the insert in one transaction means readers see either the old list
     * or the new one, never an emptied list.
     */
    @Transaction
    open fun updateItems(
        items: List<CachedAssistantMessage>?,
        deleteItemsInDb: Boolean,
        listType: String
    ) {
        if (deleteItemsInDb) {
            clearList(listType)
        }
        insertAll(items)
    }

    @Query("DELETE FROM CachedAssistantMessage WHERE listType=:listType")
    abstract fun deleteCachedList(listType: String)

    @Update
    abstract fun update(vararg item: CachedAssistantMessage)
}
