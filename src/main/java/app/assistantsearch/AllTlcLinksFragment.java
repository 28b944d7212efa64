package app.assistantsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.search.AllTlcLinksViewModel;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant5.ActionRouter;
import app.core.SessionStore;
import app.databinding.ButtonListBinding;
import app.dialog.ExpandPresenter;
import assistant.AssistantRepository;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

/**
 * Fragment of the assistant search that lists all TLC links; the fragment component injects its repository
 * (AllTlcLinksFragmentInjector). Lists the program's TLC links of the channel given as "id", once the
 * repository has refreshed them; a link runs its action.
 */
@AndroidEntryPoint
public class AllTlcLinksFragment extends Fragment implements ExpandPresenter<ApiButtonModel> {

    @Inject
    public AssistantRepository assistantRepository;

    private ButtonListBinding binding;
    private Disposable refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.all_tlc_links_fragment_layout, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setButtonsList(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AssistantRepository repository = new ViewModelProvider(requireActivity()).get(AllTlcLinksViewModel.class).repository;
        final String program = SessionStore.getProgramId();
        final String channel = getArguments() != null ? getArguments().getString("id") : null;
        refresh = repository.refreshInbox(program)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> binding.setButtonsLiveData(repository.getLiveItems(program, channel, null, null)),
                        logging.Logger::logError);
    }

    @Override
    public void onDestroyView() {
        refresh.dispose();
        super.onDestroyView();
    }

    @Override
    public void onButtonClick(ApiButtonModel item, int channelIndex) {
        ActionRouter.route(requireActivity(), item.getAction(), item.getButtonText());
    }
}
