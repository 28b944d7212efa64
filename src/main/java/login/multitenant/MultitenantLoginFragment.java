/*
 * Shows one step of a multitenant login flow, such as the email entry or organisation lookup
 * screen, from a flow object passed in the fragment arguments. onCreateView maps the flow to a
 * view model and binds it, and button clicks or the keyboard Done action lead to onButtonClicked.
 * That method either posts a navigation event or validates the input, stores lookup state in
 * AppState and posts a submission event on the EventBus. The fragment registers on the bus only
 * between onResume and onPause, so sticky submission errors reach it while it is visible. A layout
 * listener added in the same window tracks whether the soft keyboard is shown.
 */
package login.multitenant;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.FeedbackDialogBinding;
import app.feature.EventThrottle;
import app.feature.NetworkUtils;
import app.prefs.AppState;
import app.util.StringValidator;
import app.auth.flow2.FlowModelMapper;

import submission.AuthDialogHelper;
import submission.ViewUtils;

import javax.inject.Inject;

import app.login.AssistantViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

@AndroidEntryPoint
public class MultitenantLoginFragment extends HiltFragmentBase implements LoginActivity.FlowProvider {

    public AssistantViewModel viewModel;
    public FeedbackDialogBinding binding;

    /**
     * Last keyboard state seen by the layout listener, used so that the view model and dividers
     * change only when the state flips.
     */
    public boolean keyboardVisible;
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    //region  FlowProvider

    public AuthenticationFlowResponse.Flow flow;
    //endregion

    //region private functions

    @Inject public EventThrottle mEventQueue;

    /**
     * Tints the info icon black and puts it at the start of the subtitle, and makes the input
     * field's IME action Next. This expects binding to be set already.
     */
    private void configureViews() {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_info);
        ViewUtils.tintDrawable(drawable, ContextCompat.getColor(getActivity(), R.color.black));
        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        binding.inputField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    //endregion

    //region Event Bus

    /**
     * Handles a click on one of the flow's buttons.
     *
     * @param buttonModel The button that was clicked.
     */
    public void onButtonClicked(ApiButtonModel buttonModel) {

        //reset errors....
        viewModel.setErrorMessage(null);

        // Throttles repeated clicks. The error was cleared above before this check, so a throttled
        // click still clears a shown error.
        if (! mEventQueue.shouldFire(EventThrottle.eventOne)) {
            //too soon since we did that....
            return;
        }
        // A navigation button posts its destination code with the current input and does no
        // validation or network check.
        if (buttonModel.getType().equals("navigation")) {
            EventBus.getDefault().post(new FlowNavigationEvent(buttonModel.getDestinationCode(), viewModel.getInputText()));
        } else if (buttonModel.getType().equals("submission")) {

            //are we online to go make the request to the backend?
            if (NetworkUtils.isOnline(getActivity(), false, false)) {
                // Empty input only sets a message on the landing and org lookup screens. On any
                // other screen an empty submit does nothing, and the error stays cleared.
                if (StringUtils.isEmpty(viewModel.getInputText())) {
                    if (StringUtils.equals(viewModel.getScreenCode(),"multitenant_landing")) {
                        viewModel.setErrorMessage(getResources().getString(R.string.invalid_email));
                    } else if (StringUtils.equals(viewModel.getScreenCode(),"org_lookup")) {
                        viewModel.setErrorMessage(getResources().getString(R.string.invalid_org_look_up));
                    }
                } else if (StringValidator.isValid(viewModel.getInputText()) || !StringUtils.equals(viewModel.getScreenCode(),"multitenant_landing")) {

                    String tmp = flow.getStage() + "," + buttonModel.getEndpoint() + "," + viewModel.getInputText();

                    // The email is kept only for the landing screen; other screens overwrite it
                    // with an empty string, so an earlier email doesn't carry over.
                    if (StringUtils.equals(viewModel.getScreenCode(),"multitenant_landing")) {
                        AppState.setProgramEmailLookup(viewModel.getInputText());
                    } else {
                        AppState.setProgramEmailLookup("");
                    }

                    AppState.setProgramLookup(tmp);

                    EventBus.getDefault().post(new SubmissionEvent(viewModel.getInputText(), "",flow.getStage(),buttonModel.getEndpoint()));

                    ViewUtils.hideKeyboard(binding.inputField);

                } else {
                    // Reached only on the landing screen with non-empty text that fails
                    // StringValidator.
                    viewModel.setErrorMessage(getResources().getString(R.string.invalid_email_format));
                }
            } else {
                // Offline submissions show the no-network dialog and post nothing.
                AuthDialogHelper.showNoNetworkDialog(getActivity(), false,true);
            }
        }
    }
    //endregion

    /**
     * Called when text field has action
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits, and only when the view model's primary action is a
        // submission. Returning false leaves the action unconsumed.
        if( actionId == EditorInfo.IME_ACTION_DONE){
            if (binding.getViewModel().getPrimaryAction() != null && binding.getViewModel().getPrimaryAction().getType().equals("submission")) {
                onButtonClicked(binding.getViewModel().getPrimaryAction());
            }
        }
        return false;
    }

    @Nullable
    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    //region Fragment lifecycle

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.login_multitenant_input_collector_view, container, false);

        // Without arguments, flow and viewModel stay null and nothing is bound.
        if (this.getArguments() != null) {
            flow = (AuthenticationFlowResponse.Flow) this.getArguments().get("flow_data");
            // Defaults the stage to "login", because onButtonClicked puts the stage into both the
            // lookup string and the submission event.
            if (flow.getStage() == null) flow.setStage("login");
            viewModel = FlowModelMapper.buildSimpleFlow(flow);
            binding.setViewModel(viewModel);
            binding.setListModel(this);

        }
        configureViews();

        return binding.getRoot();
    }

    /**
     * Return true if consumed
     */
    @Override
    public boolean onBackPressed2(){
        return false;
    }

    //region Helpers

    private ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the whole window height with the fragment's root height. A gap larger
                // than the threshold that dpToPx gives for 100 counts as the keyboard being shown.
                // For example, window 2000 and root 1400 give a gap of 600 against that threshold.
                int heightDiff = binding.getRoot().getRootView().getHeight() - binding.getRoot().getHeight();
                if (heightDiff > ViewUtils.dpToPx(100.0F, getActivity())) {
                    // Returning early while the state is unchanged keeps the frequent layout
                    // callbacks from resetting the view model and dividers every pass.
                    if (keyboardVisible) return;
                    keyboardVisible = true;
                    if (viewModel != null) {

                        viewModel.setKeyboardVisible(true);
                        binding.bottomDivider.setVisibility(View.GONE);
                        binding.divider.setVisibility(View.GONE);
                    }
                } else {
                    if (!keyboardVisible) return;

                    keyboardVisible = false;

                    if (viewModel != null) {
                        viewModel.setKeyboardVisible(false);
                        binding.bottomDivider.setVisibility(View.VISIBLE);
                        binding.divider.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    //endregion

    //region Error events

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SubmissionErrorEvent e) {

        // Sticky, so an error posted while the fragment was paused is delivered when onResume
        // registers it.
        viewModel.setErrorMessage(e.getErrorString());

        // Removing the sticky event stops the same error from showing again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(e);
    }

    //endregion

    //region Lifecycle

    @Override
    public void onPause() {
        // Paired with register in onResume, so the fragment gets bus events only while resumed.
        EventBus.getDefault().unregister(this);
        if(keyboardListener != null && binding != null){
            ViewUtils.hideKeyboard(binding.inputField);
            // The listener is removed and nulled here, so each onResume adds exactly one.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        if(binding != null){
            ViewUtils.showKeyboard(getActivity(), binding.inputField);
            // Reuses a listener still held or makes one. Paired with the removal in onPause.
            if(keyboardListener == null) keyboardListener = createGlobalLayoutListener();
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

}
