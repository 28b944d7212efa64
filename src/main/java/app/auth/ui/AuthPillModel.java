/*
 * Backs one selectable pill button: its text, its selected and default-selected flags, and the
 * flow Pill with its index. applyPillStyle colors the button and its divider from the landing
 * accent color. postNavigation hands the pill to EventBus subscribers as a PillNavigationEvent.
 */
package app.auth.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.PillNavigationEvent;

import app.util.ColorUtils;

import org.greenrobot.eventbus.EventBus;

import app.core.LandingAssets;

public class AuthPillModel extends BaseObservable {
    public AuthenticationFlowResponse.Pill pill;
    public boolean selected;
    public boolean defaultSelected;
    public int index;
    public String buttonText;

    public AuthPillModel(){

    }
    public String getButtonText() {
        return buttonText;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyPropertyChanged(25);

    }

    public void setSelected(boolean selected){
        this.selected = selected;
        notifyPropertyChanged(61);
    }

    public void setDefaultSelected(boolean selected){
        this.defaultSelected = selected;
        notifyPropertyChanged(106);
    }

    /**
     * The text is always the accent color. A selected pill gets the accent passed through
     * ColorUtils.lighten with 0.15 as its background, and other pills stay transparent. The
     * divider uses the accent at alpha 76 of 255, about 30% opaque.
     */
    public static void applyPillStyle(Button pillButton, boolean isSelected, View dividerView) {

        pillButton.setTextColor(LandingAssets.getAccentColor(pillButton.getContext()));
        if(isSelected) {
            pillButton.setBackgroundColor(ColorUtils.lighten(LandingAssets.getAccentColor(pillButton.getContext()), .15f));
        } else {
            pillButton.setBackgroundColor(Color.TRANSPARENT);

        }
        dividerView.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(LandingAssets.getAccentColor(pillButton.getContext()), 76));
    }

    /**
     * Reads pill, index and defaultSelected from the model argument, not from this instance.
     */
    public void postNavigation(AuthPillModel model){
        EventBus.getDefault().post(new PillNavigationEvent(model.pill, model.index, model.defaultSelected));
    }

    /**
     * setPill and setIndex fire no notification; their values are read by postNavigation.
     */
    public void setPill(AuthenticationFlowResponse.Pill pill) {
        this.pill = pill;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
