package app.ui.transition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.auth.flow2.FlowModelMapper;
import app.auth.ui.SsoAuthModel;
import app.databinding.CheckBoxBaseBinding;
import app.feature.NetworkUtils;
import app.fragment.BaseFragment;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.cgdb.android.googleplay.R;

import app.privacy.PolicyPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SsoFragment extends BaseFragment implements LoginActivity.FlowProvider {

    public CheckBoxBaseBinding binding;
    public SsoAuthModel viewModel;
    public AuthenticationFlowResponse.Flow flow;

    private void setPrivacyAccepted(boolean status) {
        viewModel.setSsoEnabled(status);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_sso_fragment, container, false);

        if (getArguments() != null) {
            // Get flow from arguments
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            viewModel = FlowModelMapper.buildTermsFlow(flow);
            binding.setViewModel(viewModel);
            binding.setDataModel(this);
            if (NetworkUtils.isChinaRegion())
                viewModel.setSsoTitle(getString(R.string.agree_privacy_policy_ch));
        }

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void handleButtonClick(ApiButtonModel button) {

        if (button.getType().equals("navigation")) {
            EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode()));
        } else if (button.getType().equals("submission")) {
            EventBus.getDefault().post(new SubmissionEvent("", "", flow.getStage(), flow.getEndpoint()));
        } else if (button.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(button.getDestinationUrl()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    @Subscribe
    public void onEvent(CallChinaPolicyDialogEvent policyDialogEvent) {

        final DialogFragment picker = PolicyPickerDialog.newInstance(
                status -> setPrivacyAccepted(status),
                viewModel.isSsoEnabled());

        picker.show(getActivity().getSupportFragmentManager(), "privacyPolicyPicker");
        picker.setCancelable(true);
    }

    @Override
    public boolean onBackPressed2() {
        return false;
    }
}
