/*
 * Fragment showing an "add more" panel that sends the user back to the host's preview screen when
 * tapped.
 */
package preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.weldatra.advodroid.mediaPicker.R

class PreviewAddItemFragment : Fragment() {

    private val viewCache = mutableMapOf<Int,View>()

    /**
     * The cast requires the host activity to be a BasePreviewActivity; any other host throws
     * ClassCastException.
     */
    fun navigateToPreviewScreen() {
        (activity as BasePreviewActivity).returnToPreviewScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no such view, the safe call leaves the tap unhandled and does not
        // crash.
        view.findViewById<ConstraintLayout>(R.id.layout_add_more)?.setOnClickListener{ navigateToPreviewScreen() }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is cleared with the view, so no View outlives its layout here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
