package app.assistantsearch;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Fragment of the assistant search results; the fragment component injects no members into it.
 */
@AndroidEntryPoint
public class AssistantSearchResultsFragment extends Fragment {
}
