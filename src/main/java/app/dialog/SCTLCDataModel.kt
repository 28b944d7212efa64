/*
 * Holds a TLC list's optional title, items, row layout and button action.
 */
package app.dialog

import com.weldatra.advodroid.api.model.iaction.Action

data class SCTLCDataModel(val titleResource: Int?, val dataList: List<SCTLCItemDataModel>?, val itemLayoutResource: Int, var buttonAction: Action?)
