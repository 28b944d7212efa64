/*
 * Saves deeplink routes tagged with their program and keyed by route type, so each program holds
 * one route per type.
 */
package app.assistant2

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute

abstract class DeeplinkRouteCache: WriteDao<AssistantDeeplinkRoute> {
    open fun saveRoutes(actionsBootStrapResponse: List<AssistantDeeplinkRoute>, programId: String?) {
        actionsBootStrapResponse.forEach {
            it.programId = programId
            // A null programId formats as "null", so a "home" route is keyed "home_null".
            it.primaryKey = "%s_%s".format(it.type, programId)
        }
        insertAll(actionsBootStrapResponse)
    }

    abstract fun observeRoutes(): LiveData<List<AssistantDeeplinkRoute>>
    abstract fun clearRoutes(programId : String)
}
