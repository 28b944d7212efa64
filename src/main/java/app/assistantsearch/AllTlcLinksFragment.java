package app.assistantsearch;

import androidx.fragment.app.Fragment;

import assistant.AssistantRepository;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Fragment of the assistant search that lists all TLC links; the fragment component injects its repository
 * (AllTlcLinksFragmentInjector).
 */
@AndroidEntryPoint
public class AllTlcLinksFragment extends Fragment {

    @Inject
    public AssistantRepository assistantRepository;
}
