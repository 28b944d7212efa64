/*
 * Bindable state for a generic auth form step: its text, messages, buttons and the flow inputs it
 * shows, plus static binding adapters that style its views from LandingAssets colors and
 * backgrounds. Setters that call notifyPropertyChanged push changes to bound views. The others
 * (placeholder, input, background key, checkbox input) only update the field, so bound views see
 * them at the next rebind. setLoading also drives visibility, and reset clears the placeholder and
 * all three messages through their setters. Link text goes through bindLinkText, which in the
 * China region shows plain text and posts a policy dialog event on tap instead of rendering HTML.
 */
package app.auth.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.cgdb.android.googleplay.R;

import org.greenrobot.eventbus.EventBus;

import app.core.SessionStore;
import app.core.LandingAssets;

import app.feature.NetworkUtils;


import org.apache.commons.lang3.StringUtils;

public class AuthFormModel extends BaseObservable {
    public boolean visible;
    public String placeholder;
    public String hint;
    public String helperText;
    public String errorMessage;
    public boolean loading;
    public String successMessage;
    public String label;
    public String title;
    public String description;
    public ApiButtonModel primaryButton;
    public ApiButtonModel secondaryButton;
    public String actionLabel;
    public String footer;
    public String backgroundKey;
    public AuthenticationFlowResponse.Input pendingInput;
    public boolean enabled;
    public boolean required;
    public AuthenticationFlowResponse.Input fallbackInput;
    public AuthenticationFlowResponse.Input checkboxInput;

    /**
     * Falls back to SessionStore's default key when the model's key is null or empty. If
     * LandingAssets yields no drawable for the key, the view becomes transparent rather than
     * keeping its earlier background.
     */
    public static void applyBackground(View view, AuthFormModel model){
        String backgroundKey = model.backgroundKey;
        if(StringUtils.isEmpty(backgroundKey)) {
            backgroundKey = SessionStore.getDefaultBackgroundKey();
        }
        Drawable background = LandingAssets.getLoginBlurredBackground(view.getContext(), backgroundKey);
        if (background != null) {
            view.setBackground(background);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public ApiButtonModel getSecondaryButton() {
        return secondaryButton;
    }

    public String getHint() {
        return hint;
    }

    /**
     * The background is always the landing text color; only the label color depends on enabled,
     * accent when true and gray when false. enabled is a boxed Boolean that the if unboxes, so it
     * must not be null.
     */
    public static void applyButtonColors(Button button, Boolean enabled){
        button.setBackgroundColor(LandingAssets.getTextColor(button.getContext()));
        if(enabled)
            button.setTextColor(LandingAssets.getAccentColor(button.getContext()));
        else
            button.setTextColor(Color.GRAY);
    }

    /**
     * The label always takes the landing text color, whatever the model holds.
     */
    public static void applyButtonTextColor(Button button, AuthFormModel model){
        button.setTextColor(LandingAssets.getTextColor(button.getContext()));
    }

    /** Tints the form's icon in the landing text colour, like its buttons' text. */
    public static void applyIcon(ImageView imageView, AuthFormModel model){
        imageView.setColorFilter(LandingAssets.getTextColor(imageView.getContext()));
    }

    /**
     * Uses the same landing text color as applyButtonTextColor and applyIcon, applied as a plain
     * background color.
     */
    public static void applyBackgroundColor(View view, AuthFormModel model){
        view.setBackgroundColor(LandingAssets.getTextColor(view.getContext()));
    }

    /**
     * In the China region the raw text is set as given, even when null or empty, and a tap posts
     * the policy dialog event. Elsewhere non-empty text is trimmed and rendered as HTML in grey
     * with grey links. Empty or null text leaves the view unchanged.
     */
    public static void bindLinkText(TextView textView, String text){
        if(NetworkUtils.isChinaRegion()) {
            textView.setText(text);
            textView.setOnClickListener(view -> showChinaPolicy(view));
        } else if (StringUtils.isNoneEmpty(text)) {
            NetworkUtils.setHtmlText(textView, text.trim());
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.grey));
            textView.setLinkTextColor(textView.getContext().getResources().getColor(R.color.grey));
        }
    }

    /**
     * Posts on the default EventBus; a subscriber to CallChinaPolicyDialogEvent shows the dialog.
     */
    public static void showChinaPolicy(View view) {
        EventBus.getDefault().post(new CallChinaPolicyDialogEvent());
    }

    public boolean isVisible() {
        return visible;
    }

    public String getHelperText() {
        return helperText;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    /**
     * Returns pendingInput. setInput is the matching setter and fires no change.
     */
    public AuthenticationFlowResponse.Input getInput() {
        return pendingInput;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getFooter() {
        return footer;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isLoading() {
        return loading;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(23);
    }

    public void setHelperText(String helperText) {
        this.helperText = helperText;
        notifyPropertyChanged(69);
    }

    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
        notifyPropertyChanged(86);
    }

    public void setInput(AuthenticationFlowResponse.Input pendingInput){
        this.pendingInput = pendingInput;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setBackgroundKey(String key) {
        this.backgroundKey = key;
    }

    /**
     * Ties visibility to loading. setLoading(true) notifies its own id and then calls
     * setVisible(true), so a view bound to visible appears while loading and hides again when
     * loading is set back to false.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(176);
        setVisible(loading);
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
        notifyPropertyChanged(178);
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(50);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public ApiButtonModel getPrimaryButton() {
        return primaryButton;
    }

    public String getLabel() {
        return label;
    }

    /** The terms checkbox of the form, if the flow has one. */
    public AuthenticationFlowResponse.Input getCheckboxInput() {
        return checkboxInput;
    }

    public void setCheckboxInput(AuthenticationFlowResponse.Input checkboxInput) {
        this.checkboxInput = checkboxInput;
    }

    /** Clears what was entered and the messages shown for it. */
    public void reset() {
        // setPlaceholder fires no notification, so a cleared placeholder shows only on rebind. The
        // three message setters each notify their own id.
        setPlaceholder(null);
        setHelperText(null);
        setErrorMessage(null);
        setSuccessMessage(null);
    }
}
