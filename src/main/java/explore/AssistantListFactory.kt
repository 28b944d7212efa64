package explore

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.assistantsearch.AllTlcLinksFragment

/** Creates the list fragment of the assistant explore screen: the links of one TLC, by its id ("id" argument). */
object AssistantListFactory {

    @JvmStatic
    fun create(id: String?): Fragment {
        val fragment = AllTlcLinksFragment()
        fragment.arguments = Bundle().apply { putString("id", id) }
        return fragment
    }
}
