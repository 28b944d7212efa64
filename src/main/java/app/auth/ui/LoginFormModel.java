/*
 * Bindable state for the credential login step: email, username, password, remember-me, messages,
 * titles, and the flow's inputs and buttons. Static binding adapters style the fields, checkbox,
 * link text and submit button from the landing accent and text colors. Most setters notify
 * bindings with fixed ids, while the button, input, footer and status setters only store the
 * value. isSubmittable combines helperMessage, pinInput and valid into one flag.
 * animateSubmitState swaps between a press-text button and a fading-in submit button, and
 * applyImeOptions switches the keyboard action according to remember-me.
 */
package app.auth.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.BaseObservable;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;
import app.util.ColorUtils;

import org.greenrobot.eventbus.EventBus;

import app.core.LandingAssets;

import androidx.core.content.ContextCompat;

import app.feature.NetworkUtils;

import org.apache.commons.lang3.StringUtils;


import logging.Logger;

public class LoginFormModel extends BaseObservable {

    public boolean rememberme;
    public String buttonLabel;
    public boolean valid;
    public String email;
    public String password;
    public String username;
    public String errorMessage;
    public String helperMessage;
    public String statusText;
    public String footerText;
    public String emailHint;
    public String title;
    public String description;
    public ApiButtonModel primaryButton;
    public ApiButtonModel tertiaryButton;
    public ApiButtonModel secondaryButton;

    /**
     * The flow inputs for this step. A non-null pinInput is what makes isSubmittable require
     * valid.
     */
    public AuthenticationFlowResponse.Input emailInput;
    public AuthenticationFlowResponse.Input passwordInput;
    public AuthenticationFlowResponse.Input pinInput;

    /**
     * Styles an email or user field row. Every drawable is mutated before tinting, so the tint
     * stays on this instance and does not reach other views sharing the same resource. Alpha
     * values are out of 255: 51 is about 20% for the row background, 127 about 50% for the icon
     * and hint, and 76 about 30% for the visibility toggle.
     */
    public static void applyEditTextStyle(EditText widget, View spinner, View divider, ImageButton imageButton, String type){
        int inputPrimaryColor = LandingAssets.getAccentColor(widget.getContext());
        Drawable background = ContextCompat.getDrawable(spinner.getContext(), R.drawable.transparent_button);
        background = background.mutate();
        ViewUtils.tintDrawable(background, androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 51));
        spinner.setBackground(background);
        widget.setTextColor(LandingAssets.getAccentColor(widget.getContext()));

        // StringUtils.compare is null-safe. Only a type equal to "email" picks the email icon;
        // null or any other value picks the user icon.
        Drawable icon = ContextCompat.getDrawable(spinner.getContext(), StringUtils.compare("email", type) == 0 ?  R.drawable.login_email_editor: R.drawable.login_user_editor);
        icon = icon.mutate();
        ViewUtils.tintDrawable(icon, androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 127));
        widget.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

        widget.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 127));
        divider.setBackgroundColor(ColorUtils.fade(inputPrimaryColor, 0.3f));
        // imageButton must already hold a drawable, because it is mutated without a null check.
        Drawable visibilityToggleDrawable = imageButton.getDrawable();
        visibilityToggleDrawable = visibilityToggleDrawable.mutate();
        ViewUtils.tintDrawable(visibilityToggleDrawable, androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 76));
        imageButton.setImageDrawable(visibilityToggleDrawable);
    }

    public static void applyTextColor(TextView widget, LoginFormModel model){
        widget.setTextColor(LandingAssets.getAccentColor(widget.getContext()));
    }

    public static void applyButtonTextColor(Button widget, LoginFormModel model){
        // An alpha of 114 of 255 leaves the accent about 45% opaque.
        widget.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(LandingAssets.getAccentColor(widget.getContext()), 114));
    }

    /**
     * Uses the same tinting scheme as applyEditTextStyle. The toggle drawable comes from the
     * TextInputLayout, and the icon is placed with the relative setter, so it sits at the start
     * edge and follows layout direction.
     */
    public static void applyPasswordStyle(EditText editText, LinearLayout layout, TextInputLayout textInputLayout, LinearLayout divider){
        int inputPrimaryColor = LandingAssets.getAccentColor(editText.getContext());
        Drawable background = ContextCompat.getDrawable(layout.getContext(), R.drawable.transparent_button);
        background = background.mutate();
        ViewUtils.tintDrawable(background, androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 51));
        layout.setBackground(background);
        Drawable icon = ContextCompat.getDrawable(layout.getContext(), R.drawable.login_password_editor);
        ViewUtils.tintDrawable(icon, androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 127));
        editText.setTextColor(LandingAssets.getAccentColor(editText.getContext()));
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        editText.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 127));
        Drawable visibilityToggleDrawable = textInputLayout.getPasswordVisibilityToggleDrawable();
        visibilityToggleDrawable = visibilityToggleDrawable.mutate();
        ViewUtils.tintDrawable(visibilityToggleDrawable, androidx.core.graphics.ColorUtils.setAlphaComponent(inputPrimaryColor, 76));
        textInputLayout.setPasswordVisibilityToggleDrawable(visibilityToggleDrawable);
        divider.setBackgroundColor(ColorUtils.fade(inputPrimaryColor, 0.3f));
    }

    /**
     * Hidden checkboxes use GONE, so they take no space. Visible ones get accent text and a button
     * tint list built by ColorUtils.createStateList from the landing text color and gray.
     */
    public static void applyCheckBoxStyle(AppCompatCheckBox checkbox, boolean visible){
        if(visible) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setTextColor(LandingAssets.getAccentColor(checkbox.getContext()));
            checkbox.setButtonTintList(ColorUtils.createStateList(
                    LandingAssets.getTextColor(checkbox.getContext()),
                    Color.GRAY));
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }

    /**
     * Works like AuthFormModel.bindLinkText, but the plain-text path with a policy tap needs both
     * the China region and the boolean flag. Otherwise links render as trimmed HTML in the accent
     * color, and empty or null text leaves the view unchanged.
     */
    public static void bindLinkText(TextView textView, String text, boolean obfuscate){
        if(NetworkUtils.isChinaRegion() && obfuscate) {
            textView.setText(text);
            textView.setOnClickListener(view -> showChinaPolicy(view));
        } else if (StringUtils.isNoneEmpty(text)){
            NetworkUtils.setHtmlText(textView, text.trim());
            textView.setTextColor(LandingAssets.getAccentColor(textView.getContext()));
            textView.setLinkTextColor(LandingAssets.getAccentColor(textView.getContext()));
        }
    }

    public static void showChinaPolicy(View view) {
        EventBus.getDefault().post(new CallChinaPolicyDialogEvent());
    }

    /**
     * Toggles between two states. When pressed, the submit button gets a white forward arrow and
     * white text on a text-color background, fades to alpha 1 over 500 ms with deceleration, and
     * becomes clickable only once the fade ends. When not pressed, it is hidden and made
     * unclickable at once, and the press-text button is shown.
     */
    public static void animateSubmitState(Button button, boolean isSubmitPressed, Button pressTextButton, TextView signText){

        pressTextButton.setTextColor(LandingAssets.getAccentColor(button.getContext()));
        if(isSubmitPressed){
            Drawable forwardIcon = ContextCompat.getDrawable(button.getContext(), R.drawable.arrow_right);
            forwardIcon = forwardIcon.mutate();
            ViewUtils.tintDrawable(forwardIcon, Color.WHITE);
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, forwardIcon, null);
            button.setTextColor(Color.WHITE);
            button.setBackground(ViewUtils.createButtonBackground(LandingAssets.getTextColor(button.getContext())));

            // Clickability is restored in onAnimationEnd. onAnimationCancel is empty, so a
            // cancelled fade does not set the button clickable.
            button.animate()
                    .alpha(1.0F)
                    .setDuration(500L)
                    .setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animator) {
                            button.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            button.setAlpha(1.0f);
                            button.setClickable(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    })
                    .setInterpolator(new DecelerateInterpolator());
            pressTextButton.setVisibility(View.INVISIBLE);
            // signText is only swapped between VISIBLE and INVISIBLE, so a GONE signText stays
            // GONE in both branches.
            if(signText.getVisibility() == View.VISIBLE) {
                signText.setVisibility(View.INVISIBLE);
            }
        } else {
            pressTextButton.setVisibility(View.VISIBLE);
            if(signText.getVisibility() == View.INVISIBLE) {
                signText.setVisibility(View.VISIBLE);
            }
            button.setVisibility(View.INVISIBLE);
            button.setClickable(false);
        }
    }

    /**
     * A remember value of true gives the Done action and false gives the Next action; restartInput
     * makes a keyboard already on screen pick up the new action. If no activity is resolved from
     * the view, the call throws and the exception is only logged, so the ime option is set but the
     * keyboard is not restarted.
     */
    public static void applyImeOptions(EditText obj, boolean remember){
        obj.setImeOptions(remember? EditorInfo.IME_ACTION_DONE: EditorInfo.IME_ACTION_NEXT);
        try {
            InputMethodManager inputManager =
                    (InputMethodManager) NetworkUtils.getActivity(obj).getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.restartInput(obj);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public ApiButtonModel getPrimaryButton() {
        return primaryButton;
    }

    public String getEmail() {
        return email;
    }

    public ApiButtonModel getSecondaryButton() {
        return secondaryButton;
    }

    public String getPassword() {
        return password;
    }

    public ApiButtonModel getTertiaryButton() {
        return tertiaryButton;
    }

    public String getUsername() {
        return username;
    }

    public boolean isRememberMe() {
        return rememberme;
    }

    public String getEmailHint() {
        return emailHint;
    }

    public AuthenticationFlowResponse.Input getEmailInput() {
        return emailInput;
    }

    public AuthenticationFlowResponse.Input getPasswordInput() {
        return passwordInput;
    }

    public AuthenticationFlowResponse.Input getPinInput() {
        return pinInput;
    }

    /** The flow's header, shown above the form. */
    public String getHeaderText() {
        return title;
    }

    /** The flow's description, shown under the header. */
    public String getHelperText() {
        return description;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getHelperMessage() {
        return helperMessage;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * The button setters only store the model, so views bound to the buttons pick them up at the
     * next rebind.
     */
    public void setPrimaryButton(ApiButtonModel primaryButton) {
        this.primaryButton = primaryButton;

    }

    public void setEmail(String username) {
        this.email = username;
        notifyPropertyChanged(20);
    }

    public void setSecondaryButton(ApiButtonModel secondaryButton) {
        this.secondaryButton = secondaryButton;

    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(21);
    }

    public void setTertiaryButton(ApiButtonModel tertiaryButton) {
        this.tertiaryButton = tertiaryButton;
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(22);
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberme = rememberMe;
        notifyPropertyChanged(57);
    }

    public void setEmailHint(String emailHint) {
        this.emailHint = emailHint;
        notifyPropertyChanged(69);
    }

    public void setEmailInput(AuthenticationFlowResponse.Input emailInput) {
        this.emailInput = emailInput;
    }

    public void setPasswordInput(AuthenticationFlowResponse.Input passwordInput) {
        this.passwordInput = passwordInput;
    }

    /**
     * Fires no notification, so changing pinInput alone does not refresh bindings, even though
     * isSubmittable reads it.
     */
    public void setPinInput(AuthenticationFlowResponse.Input pinInput) {
        this.pinInput = pinInput;
    }

    /**
     * setFooterText and setStatusText store the value without notifying, so bound text updates
     * only when the binding is re-evaluated.
     */
    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    /**
     * Notifies its own id and also id 8, which setValid fires as well; both fields feed
     * isSubmittable.
     */
    public void setHelperMessage(String helperMessage) {
        this.helperMessage = helperMessage;
        notifyPropertyChanged(128);
        notifyPropertyChanged(8);
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
        notifyPropertyChanged(176);
        notifyPropertyChanged(8);
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        notifyPropertyChanged(178);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(50);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(192);
    }

    /**
     * True only with a non-empty helperMessage and, when a pin input exists, with valid set. For
     * example, helper "Continue" with pinInput null gives true even if valid is false. The same
     * helper with a pinInput needs valid to be true. A null or empty helper gives false whatever
     * else holds.
     */
    public boolean isSubmittable() {
        return StringUtils.isNotEmpty(getHelperMessage())
                && (getPinInput() == null || isValid());
    }
}
