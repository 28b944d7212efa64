/*
 * Fills a LinearLayout with one bound row per TLC item, numbering rows from 1 and sharing a single
 * presenter across them.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.cgdb.android.googleplay.R

object ButtonListAdapter {
    @JvmStatic
    fun bindTlcItems(container: LinearLayout, list: List<SCTLCItemDataModel>?,
                     presenter: ExpandPresenter<ApiButtonModel>?, label: String?) {

        // All new rows are built before the container is cleared, so old rows go only once
        // replacements exist; a null list just empties the container.
        val views = ArrayList<View>()

        list?.let {
            // One-based: the first row is bound with 1, the third with 3.
            var index = 1
            val inflater = LayoutInflater.from(container.context)
            list.forEach {
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.assistant_tlc_item, container, false)
                // generated BR variable ids: position, item, presenter
                binding.setVariable(131, index)
                binding.setVariable(48, it)
                binding.setVariable(1, presenter)
                val view: View = binding.root
                views.add(view)
                index++
            }
        }

        container.removeAllViews()
        views.forEach { view ->
            container.addView(view)
        }
    }
}
