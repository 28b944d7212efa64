/*
 * Entity for one TLC item: a required id plus nullable program, type, texts, image, buttons,
 * single action button and config.
 */
package app.dialog

import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.assistant.TlcConfig

/**
 * The buttons list may be null, and each of its elements may also be null.
 */
data class TLCItemDataEntity(val id: String,
                              val programIdentifier: String?,
                              val type: String?,
                              val title: String?,
                              val description: String?,
                              val imageUrl: String?,
                              val buttons: List<ApiButtonModel?>?,
                              val actionButton: ApiButtonModel?,
                              val config: TlcConfig?)
