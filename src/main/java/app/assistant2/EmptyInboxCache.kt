/*
 * Replaces a program's empty-inbox actions wholesale: each item is tagged and keyed, the program's
 * old rows are cleared, and then the list is bulk inserted.
 */
package app.assistant2

import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction
import io.reactivex.rxjava3.core.Single

abstract class    EmptyInboxCache : WriteDao<AssistantEmptyInboxAction> {
    @JvmSuppressWildcards
    open fun saveEmptyInbox(
        actionsEmptyInbox: List<AssistantEmptyInboxAction>,
        programId: String?
    ) {
        actionsEmptyInbox.forEach { item ->
            item.programId = programId
            // Items that share a title within one program get the same key.
            item.primaryKey = "%s_%s".format(item.title, item.programId)
        }
        // Clearing first drops stored actions that are absent from the new list.
        clearEmptyInbox(programId)
        insertAll(actionsEmptyInbox)
    }

    abstract fun flowEmptyInbox(programId: String): Single<List<AssistantEmptyInboxAction>>

    abstract fun clearEmptyInbox(programId: String?)
}
