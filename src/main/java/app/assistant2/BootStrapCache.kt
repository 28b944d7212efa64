/*
 * Turns bootstrap items into stored entries for one program and records each item's position in
 * the response as an index. Subclasses supply observation, one-shot reads and per-program
 * clearing.
 */
package app.assistant2

import androidx.lifecycle.LiveData
import app.assistant4.AssistantBootStrapEntry
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem
import com.weldatra.advodroid.assistantredux.AssistantSourceType
import io.reactivex.rxjava3.core.Single

abstract class BootStrapCache: WriteDao<AssistantBootStrapEntry> {
    open fun saveBootStrap(bootStrapResponse: List<AssistantBootStrapItem>, programId: String?){
        var idx = 0
        bootStrapResponse.forEach {
            // The type is normalized through AssistantSourceType's key, and idx is the position in
            // the list, so the third item gets 2.
            val entry = AssistantBootStrapEntry(AssistantSourceType.fromKey(it.type).getKey(), it, idx, programId)
            entry.label = "%s_%s".format(entry.title, programId)
            // Each entry is inserted on its own as it is built, not collected into one batch.
            insertVarargs(entry)
            idx++
        }
    }

    abstract fun observeBootStrap(): LiveData<List<AssistantBootStrapEntry>>
    abstract fun flowBootStrap(programId: String): Single<List<AssistantBootStrapEntry>>
    abstract fun clearBootStrap(programId : String)

}
