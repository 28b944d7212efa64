/*
 * Contract for dismissable items: a flag, analytics key, callback and optional request.
 */
package app.assistant.model

import com.weldatra.advodroid.api.model.iaction.Request

interface DismissableItem {

    val isDismissable: Boolean

    val analyticsKey: String

    fun onDismiss()

    fun getDismissRequest(): Request?
}
