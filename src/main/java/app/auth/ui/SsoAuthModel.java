/*
 * Bindable state for a single sign-on option: its button, input, label, title and enabled flag.
 * Its adapters style the button from landing colors and render its link text. The label, title and
 * enabled setters notify bindings, while the button and input setters only store the value.
 */
package app.auth.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;

import submission.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import app.core.LandingAssets;

import app.feature.NetworkUtils;


import org.apache.commons.lang3.StringUtils;

public class SsoAuthModel extends BaseObservable {
    public ApiButtonModel ssoButton;
    public boolean ssoEnabled;
    public String ssoLabel;
    public String ssoTitle;
    public AuthenticationFlowResponse.Input ssoInput;

    /**
     * The text takes the accent color. The background is built by ViewUtils.createButtonBackground
     * from the landing text color, the same background animateSubmitState gives the pressed submit
     * button.
     */
    public static void applyButtonStyle(Button button, SsoAuthModel model){
        button.setTextColor(LandingAssets.getAccentColor(button.getContext()));
        button.setBackground(ViewUtils.createButtonBackground(LandingAssets.getTextColor(button.getContext())));
    }

    /**
     * In the China region the text is set as given and a tap posts the policy dialog event,
     * whether or not the text is empty. Elsewhere only non-empty text is trimmed and rendered as
     * HTML with accent-colored links.
     */
    public static void bindSsoLinkText(TextView textView, String text){
        if(NetworkUtils.isChinaRegion() ) {
            textView.setText(text);
            textView.setOnClickListener(view -> showChinaPolicy(view));
        } else if (StringUtils.isNotEmpty(text)){
            NetworkUtils.setHtmlText(textView, text.trim());
            textView.setTextColor(LandingAssets.getAccentColor(textView.getContext()));
            textView.setLinkTextColor(LandingAssets.getAccentColor(textView.getContext()));
        }
    }

    public static void showChinaPolicy(View view) {
        EventBus.getDefault().post(new CallChinaPolicyDialogEvent());
    }

    public AuthenticationFlowResponse.Input getSsoInput() {
        return ssoInput;
    }

    public String getSsoTitle() {
        return ssoTitle;
    }

    public ApiButtonModel getSsoButton() {
        return ssoButton;
    }

    public String getSsoLabel() {
        return ssoLabel;
    }

    public boolean isSsoEnabled() {
        return ssoEnabled;
    }

    public void setSsoButton(ApiButtonModel ssoButton) {
        this.ssoButton = ssoButton;
    }

    public void setSsoLabel(String label) {
        this.ssoLabel = label;
        notifyPropertyChanged(20);
    }

    public void setSsoInput(AuthenticationFlowResponse.Input ssoInput) {
        this.ssoInput = ssoInput;
    }

    public void resetSso(String initialText){

    }

    /**
     * setSsoEnabled and setSsoTitle fire ids 176 and 178, the same ids that
     * LoginFormModel.setValid and setButtonLabel use.
     */
    public void setSsoEnabled(boolean enabled) {
        this.ssoEnabled = enabled;
        notifyPropertyChanged(176);
    }

    public void setSsoTitle(String title) {
        this.ssoTitle = title;
        notifyPropertyChanged(178);
    }
}
