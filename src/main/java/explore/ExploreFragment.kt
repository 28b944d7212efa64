package explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.assistant.listener.AssistantUserActionsHandler
import app.databinding.NestedScrollBinding
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel
import com.weldatra.cgdb.android.googleplay.R

/**
 * Explore screen of the assistant: the list of all commands. Tapping one hands it back to the search screen
 * as the activity's result ("service_command").
 */
class ExploreFragment : Fragment() {

    private var binding: NestedScrollBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.all_commands_fragment_layout, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity()).get(AssistantSearchViewModel::class.java)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(AssistantUserActionsHandler(requireActivity()))
            it.setItems(viewModel.searchResults)
        }
        viewModel.loadAllCommands()
    }
}
