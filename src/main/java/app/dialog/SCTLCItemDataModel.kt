/*
 * Observable row data for one TLC item; linkToAssistant defaults to false when omitted by the
 * caller.
 */
package app.dialog

import androidx.databinding.BaseObservable
import com.weldatra.advodroid.api.model.ApiButtonModel

data class SCTLCItemDataModel(val title: String?, val description: String?,
                      val imageUrl: String?, val actionButton: ApiButtonModel?,
                      val channels: List<String>?,
                      val linkToAssistant: Boolean = false) : BaseObservable()
