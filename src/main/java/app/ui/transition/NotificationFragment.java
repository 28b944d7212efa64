package app.ui.transition;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.auth.flow2.LoginFlowMapper;
import app.auth.ui.AuthFormModel;
import app.databinding.AbstractFormBinding;
import app.feature.NetworkUtils;
import app.feature.ProfileUtils;
import app.fragment.BaseFragment;
import app.core.LandingAssets;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import app.privacy.PolicyPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import text.StringChecks;

import androidx.core.content.ContextCompat;

public class NotificationFragment extends BaseFragment implements LoginActivity.FlowProvider {

    public AbstractFormBinding binding;
    public AuthFormModel viewModel;
    public AuthenticationFlowResponse.Flow flow;

    private void setPrivacyAccepted(boolean status) {
        viewModel.setLoading(status);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewUtils.hideKeyboard(requireActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        Drawable cordedEditorLabelDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.login_password_editor);
        ViewUtils.tint(cordedEditorLabelDrawable, ContextCompat.getColor(getActivity(), R.color.black));

        ViewUtils.tint(getResources().getDrawable(R.drawable.ic_info), getResources().getColor(R.color.black));

        final Drawable loginButtonDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.transparent_login_button);
        ViewUtils.tint(loginButtonDrawable.mutate(), LandingAssets.getPrimaryColor(getActivity()));
        binding = DataBindingUtil.inflate(inflater, R.layout.login_notification_fragment, container, false);
        binding.secondaryButton.setBackground(loginButtonDrawable);

        if (getArguments() != null) {
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");

            if (flow.getStage() == null) flow.setStage("landing");

            viewModel = LoginFlowMapper.buildLoginFlow(flow, getArguments().getString("email_data"));
            final String bannerString = flow.getInputs() != null && flow.getInputs().size() > 1 ? ProfileUtils.buildPasswordRules(flow.getInputs().get(1).getRequirements()) : "";
            if (!StringChecks.isEmpty(bannerString)) viewModel.setErrorMessage(bannerString);

            final String passedOrgSlugs = getArguments().getString("org_slugs", null);
            if (!StringChecks.isEmpty(passedOrgSlugs)) viewModel.setBackgroundKey(passedOrgSlugs);

            binding.setFormModel(viewModel);
            binding.setStatsModel(this);
            if (NetworkUtils.isChinaRegion())
                viewModel.setSuccessMessage(getString(R.string.agree_privacy_policy_ch));
        }

        setupPasswordField();
        hideKeyboardOnTouch();

        return binding.getRoot();
    }

    public final void hideKeyboardOnTouch() {
        binding.root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    public final void setupPasswordField() {

        if (viewModel.pendingInput != null) {
            Drawable passwordDrawable = ContextCompat.getDrawable(getContext(), StringChecks.compare("email", viewModel.pendingInput.getFieldName()) == 0 ? R.drawable.login_email_editor : R.drawable.login_user_editor);
            ViewUtils.tint(passwordDrawable.mutate(), ContextCompat.getColor(getActivity(), R.color.black));
            binding.nameInput.setCompoundDrawablesWithIntrinsicBounds(passwordDrawable, null, null, null);
        }
        binding.nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

    }

    public boolean onEditorAction(TextView view, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(getActivity());
        }
        return false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN, priority = 1)
    public void onEvent(SubmissionErrorEvent submissionErrorEvent) {
        viewModel.setHelperText(submissionErrorEvent.getErrorString());
        viewModel.setVisible(true);
        EventBus.getDefault().removeStickyEvent(submissionErrorEvent);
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

    @Override
    public boolean onBackPressed2() {
        switch (flow.getStage()) {
            case "confirmation":
                requireActivity().getSupportFragmentManager().popBackStack();
                requireActivity().getSupportFragmentManager().popBackStack();
                EventBus.getDefault().post(new FlowNavigationEvent(viewModel.primaryButton.getDestinationCode(), viewModel.placeholder));
                return true;
            case "reset_password_sent":
                if ((viewModel.getPrimaryButton() != null && StringChecks.areEqual(viewModel.getPrimaryButton().getType(), "navigation"))
                        || (viewModel.getSecondaryButton() != null && StringChecks.areEqual(viewModel.getSecondaryButton().getType(), "navigation"))) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
                // falls through: back press is not consumed
            default:
                return false;
        }
    }

    public void handleButtonClick(ApiButtonModel model) {
        ViewUtils.hideKeyboard(requireActivity());
        viewModel.setHelperText(null);
        if (model.getType().equals("navigation")) {
            getActivity().getSupportFragmentManager().popBackStack();
            if (StringChecks.areEqual(flow.getStage(), "confirmation")) {
                getActivity().getSupportFragmentManager().popBackStack();
                EventBus.getDefault().post(new FlowNavigationEvent(model.getDestinationCode(), viewModel.placeholder));
            } else if (StringChecks.areEqual(flow.getStage(), "reset_password_sent")) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (model.getType().equals("submission")) {
            if (StringChecks.isEmpty(viewModel.getPlaceholder())) {
                viewModel.setHelperText(getResources().getString(R.string.invalid_input));
                return;
            }
            switch (flow.getStage()) {
                case "set_new_password": {
                    viewModel.setVisible(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(flow.getInputs().get(0).getValue(), viewModel.getPlaceholder(), model.getEndpoint()));
                    break;
                }
                case "update_password": {
                    if (StringChecks.isEmpty(viewModel.getPlaceholder()) || StringChecks.isEmpty(viewModel.getActionLabel())) {
                        viewModel.setHelperText(getResources().getString(R.string.invalid_input));
                        return;
                    }
                    viewModel.setVisible(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(flow.getInputs().get(0).getValue(), viewModel.getPlaceholder(), viewModel.getActionLabel(), model.getEndpoint()));
                    break;
                }
                default:
                    EventBus.getDefault().post(new SubmissionEvent(viewModel.getPlaceholder(), viewModel.getPlaceholder(), flow.getStage(), model.getEndpoint()));
                    break;
            }
        } else if (model.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(model.getDestinationUrl(), flow.getStage()));
        }
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent keyboardVisibilityEvent) {
        binding.icon.setVisibility(keyboardVisibilityEvent.getVisible() ? View.INVISIBLE : View.VISIBLE);
        if (keyboardVisibilityEvent.getVisible()) binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Subscribe
    public void onEvent(CallChinaPolicyDialogEvent policyDialogEvent) {

        final DialogFragment picker = PolicyPickerDialog.newInstance(
                status -> setPrivacyAccepted(status),
                viewModel.isLoading());


        picker.show(getActivity().getSupportFragmentManager(), "privacyPolicyPicker");
        picker.setCancelable(true);
    }
}
