/*
 * Persists assistant actions per program: each action is stamped with its program id and a
 * composite key, then the whole list goes in one bulk insert, while subclasses supply the reads
 * and the per-program delete.
 */
package app.assistant2

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import io.reactivex.rxjava3.core.Single

abstract class AssistantActionCache: WriteDao<AssistantActions> {
    open fun saveActions(actionsBootStrapResponse: List<AssistantActions>, programId: String?) {
        actionsBootStrapResponse.forEach {
            it.programId = programId
            // The key is the action then the program, so action "open" in program "p1" gets
            // "open_p1".
            it.primaryKey = "%s_%s".format(it.action, programId)
        }
        insertAll(actionsBootStrapResponse)
    }

    abstract fun flowAction(action: String, programId: String): Single<AssistantActions>
    abstract fun observeActions(): LiveData<List<AssistantActions>>
    abstract fun deleteActions(programId : String)
}
