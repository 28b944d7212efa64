package app.ui.transition;

import app.auth.ui.LoginFormModel;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.auth.flow2.FlowModelMapper;
import app.databinding.SignUpFormBinding;
import app.feature.NetworkUtils;
import app.core.LandingAssets;
import app.util.StringValidator;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import submission.ViewUtils;

import app.privacy.PolicyPickerDialog;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import text.StringChecks;

import androidx.core.content.ContextCompat;

@AndroidEntryPoint
public class LoginInputFragment extends HiltBaseFragment implements LoginActivity.FlowProvider {

    public SignUpFormBinding binding;
    public LoginFormModel loginViewModel;
    public AuthenticationFlowResponse.Flow flow;

    public ProgressDialog progressDialog;

    private void onEmailFocusChange(final View view, final boolean focused) {
        animateErrorLabel(focused);
    }

    private boolean onEmailKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        if ((keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
            binding.primaryButton.callOnClick();
            return true;
        }

        if ((keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) || (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
            binding.emailInput.requestFocus();
            return true;
        }
        return false;
    }

    private boolean onPasswordKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        if ((keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)
                || (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
            binding.passwordInput.requestFocus();
            binding.passwordInput.setSelection(StringChecks.isNotEmpty(binding.passwordInput.getText()) ? binding.passwordInput.getText().length() - 1 : 0);
            return true;
        } else {
            return false;
        }
    }

    private boolean onFieldTouch(final View view, final MotionEvent motionEvent) {
        clearFocusAndHideKeyboard(false, true);
        return false;
    }

    @Override
    public boolean onBackPressed2() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        binding = DataBindingUtil.inflate(inflater, R.layout.login_input_collector_fragment, container, false);

        if (getArguments() != null) {
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");

            if (flow.getStage() == null) flow.setStage("login");

            if(flow.getStage().equals("login")) {
                loginViewModel = FlowModelMapper.buildTokenFlow(flow, getArguments().getString("email_data"));
            } else {
                loginViewModel = FlowModelMapper.buildPasswordFlow(flow, getArguments().getString("email_data"));
            }

            binding.setViewModel(loginViewModel);
            binding.setDialogState(this);
            if (NetworkUtils.isChinaRegion())
                loginViewModel.setButtonLabel(getString(R.string.agree_privacy_policy_ch));

        }

        bindFocusListeners();
        setupInputFields();
        return binding.getRoot();
    }

    public void animateErrorLabel(final boolean animateHelper) {
        if (animateHelper) ViewUtils.showKeyboard(binding.passwordInput);
        if (StringChecks.isEmpty(loginViewModel.getFooterText()))
            return;

        float startAlpha = animateHelper ? 0f : 1f;
        float endAlpha = animateHelper ? 1f : 0f;

        if (animateHelper) {
            binding.helperText.setVisibility(View.VISIBLE);
            binding.helperText.setAlpha(startAlpha);
        }

        ObjectAnimator.ofFloat(binding.helperText, "alpha", startAlpha, endAlpha)
                .setDuration(400)
                .start();
    }

    public void clearEmail() {
        binding.emailInput.setText(null);
    }

    public final void bindFocusListeners() {

        binding.passwordInput.setOnFocusChangeListener((view, focus) -> onEmailFocusChange(view, focus));
        binding.passwordInput.setOnKeyListener((view, keyCode, event) -> onEmailKey(view, keyCode, event));

        binding.emailInput.setOnKeyListener((view, keyCode, event) -> onPasswordKey(view, keyCode, event));

        binding.headerContainer.setOnTouchListener((view, event) -> onFieldTouch(view, event));
    }

    public final void setupInputFields() {

        final Drawable infoIconDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_info);
        ViewUtils.tint(infoIconDrawable, LandingAssets.getPrimaryColor(getActivity()));
        binding.helperText.setCompoundDrawablesWithIntrinsicBounds(infoIconDrawable, null, null, null);
        binding.passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.emailInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    public void handleButtonClick(ApiButtonModel clickedButton) {
        if (clickedButton == null) return;
        if (clickedButton.getType().equals("navigation")) {
            clearFocusAndHideKeyboard(false, true);
            EventBus.getDefault().post(new FlowNavigationEvent(clickedButton.getDestinationCode(), loginViewModel.getErrorMessage()));
        } else if (clickedButton.getType().equals("submission")) {
            clearFocusAndHideKeyboard(false, true);
            if (StringChecks.isEmpty(loginViewModel.getErrorMessage())) {
                loginViewModel.setErrorMessage(getResources().getString(R.string.invalid_input));
            } else if (StringChecks.isEmpty(loginViewModel.getHelperMessage())) {
                loginViewModel.setErrorMessage(getResources().getString(R.string.invalid_password));
            } else if (!StringValidator.isValid(loginViewModel.getErrorMessage())) {
                loginViewModel.setErrorMessage(getResources().getString(R.string.invalid_email_format));
            } else {
                EventBus.getDefault().post(new SubmissionEvent(loginViewModel.getErrorMessage(), loginViewModel.getHelperMessage(), flow.getStage(), clickedButton.getEndpoint()));
            }
        } else if (clickedButton.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(clickedButton.getDestinationUrl()));
        }
    }

    public boolean onEditorAction(TextView view, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            clearFocusAndHideKeyboard(false, true);
            if (StringChecks.isNotEmpty(binding.getViewModel().getPassword()) && StringChecks.isNotEmpty(binding.getViewModel().getErrorMessage())) {
                if (binding.getViewModel().getPrimaryButton() != null && binding.getViewModel().getPrimaryButton().getType().equals("submission")) {
                    handleButtonClick(binding.getViewModel().getPrimaryButton());
                } else if (binding.getViewModel().getSecondaryButton() != null && binding.getViewModel().getSecondaryButton().getType().equals("submission")) {
                    handleButtonClick(binding.getViewModel().getSecondaryButton());
                } else if (binding.getViewModel().getTertiaryButton() != null && binding.getViewModel().getTertiaryButton().getType().equals("submission")) {
                    handleButtonClick(binding.getViewModel().getTertiaryButton());
                }
            }
        }

        return false;
    }

    public final void clearFocusAndHideKeyboard(boolean animateHelper, boolean removePasswordFocus) {
        if (removePasswordFocus)
            ViewUtils.hideKeyboard(getActivity());
        if (binding.passwordInput.hasFocus() && binding.helperText.getVisibility() == View.VISIBLE) {
            animateErrorLabel(animateHelper);
            binding.passwordInput.clearFocus();
            binding.emailInput.requestFocus();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SubmissionErrorEvent submissionErrorEvent) {
        loginViewModel.setErrorMessage(submissionErrorEvent.getErrorString());
        EventBus.getDefault().removeStickyEvent(submissionErrorEvent);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        if (binding != null) {
            if (StringChecks.isEmpty(loginViewModel.getErrorMessage())) {
                binding.passwordInput.clearFocus();
                binding.emailInput.requestFocus();
            } else {
                binding.emailInput.clearFocus();
                binding.passwordInput.requestFocus();
            }
        }
        Analytics.track("ADV:landing_display");
    }

    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent keyboardVisibilityEvent) {
        if (keyboardVisibilityEvent.getVisible()) {
            if (loginViewModel != null) loginViewModel.setRememberMe(true);
        } else {
            if (loginViewModel != null) loginViewModel.setRememberMe(false);
        }
    }

    @Subscribe
    public void onEvent(SubmissionEvent submissionEvent) {
        if (!StringChecks.areEqual("login", submissionEvent.getStage()))
            if (loginViewModel != null)
                loginViewModel.setHelperMessage("");
    }

    private void setPrivacyAccepted(boolean status) {
        loginViewModel.setValid(status);
    }

    @Subscribe
    public void onEvent(CallChinaPolicyDialogEvent policyDialogEvent) {
        showPolicy();
    }

    /** Lets the user accept or decline the privacy policy; the answer sets the form's consent. */
    public void showPolicy() {
        final DialogFragment picker = PolicyPickerDialog.newInstance(
                status -> setPrivacyAccepted(status),
                loginViewModel.isValid());

        picker.show(getActivity().getSupportFragmentManager(), "privacyPolicyPicker");
        picker.setCancelable(true);
    }
}
