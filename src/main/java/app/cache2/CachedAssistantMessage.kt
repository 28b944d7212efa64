/*
 * A Room row that wraps one assistant message API model, keyed by the model's objectIdentifier and
 * tagged with its list type.
 */
package app.cache2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel

@Entity(tableName = "CachedAssistantMessage")
class CachedAssistantMessage(
    cachedData: AssistantMessageApiModel,
    listType : String
) {

    @PrimaryKey
    @ColumnInfo(name = "objectIdentifier")
    var objectIdentifier: String = cachedData.objectIdentifier

    @ColumnInfo(name = "listType")
    var listType: String = listType

    /**
     * The whole model is stored in one column, which needs a Room type converter for this type.
     */
    @ColumnInfo(name = "cached_data")
    var cachedData: AssistantMessageApiModel = cachedData
}
