package app.programs;

import androidx.fragment.app.Fragment;

import app.cache2.ProgramStore;
import assistant.AssistantRepository;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Feed fragment of a program; the fragment component injects the program store and the assistant repository
 * (BaseFeedFragmentInjector).
 */
@AndroidEntryPoint
public class ProgramFeedFragment extends Fragment {

    @Inject
    public ProgramStore programStore;

    @Inject
    public AssistantRepository assistantRepository;
}
