/*
 * Callback for a button click on an item within a given channel.
 */
package app.dialog

import com.weldatra.advodroid.api.model.ApiButtonModel

interface ExpandPresenter<T : ApiButtonModel> {
    fun onButtonClick(item: T, channelIndex: Int)
}
