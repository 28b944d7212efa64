package app.assistant2

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import uk.p_2

abstract class AssistantActionCache: WriteDao<AssistantActions> {
    open fun saveActions(actionsBootStrapResponse: List<AssistantActions>, programId: String?) {
        actionsBootStrapResponse.forEach {
            it.programId = programId
            it.primaryKey = "%s_%s".format(it.action, programId)
        }
        insertAll(actionsBootStrapResponse)
    }

    abstract fun flowAction(action: String, programId: String): p_2<AssistantActions?>
    abstract fun observeActions(): LiveData<List<AssistantActions>>
    abstract fun deleteActions(programId : String)
}
