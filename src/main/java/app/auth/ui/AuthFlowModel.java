/*
 * Holds the title, description, background URL, pill list and selected pill of an authentication
 * screen, and offers static helpers that style views from that state. Background and image helpers
 * fall back to a faded accent color when no landing background can be loaded. The pill helpers
 * rebuild the pill row when its child count differs from the pill count and otherwise reuse the
 * bindings kept in the static pillItems list, so that list must stay in step with the row's
 * children. Button presses become navigation, submission or external-navigation events posted on
 * the default EventBus.
 */
package app.auth.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;
import app.util.ColorUtils;

import app.databinding.LoginPillBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.core.LandingAssets;

import androidx.core.content.ContextCompat;

import org.apache.commons.lang3.StringUtils;

import logging.Logger;

public class AuthFlowModel extends BaseObservable {
    public ApiButtonModel guestButton;
    public String backgroundUrl;
    public String description;
    public String title;
    public String selectedPill;
    public List<AuthenticationFlowResponse.Pill> pills;
    public AuthenticationFlowResponse.Flow flow;
    public int selectedIndex;
    /**
     * Shared by every instance: it holds the bindings of the most recently built pill row, in
     * child order, and addPillViews clears it before refilling it.
     */
    public static List<LoginPillBinding> pillItems = new ArrayList<>();

    public AuthFlowModel(){

    }

    public static void applyBackground(View view, AuthFlowModel model) {
        if(model != null) {
            Drawable background = LandingAssets.getLoginLandingBackground(
                    view.getContext(),
                    model.backgroundUrl);

            // When no landing background is available, the view gets the accent color passed
            // through ColorUtils.fade with 0.3 instead.
            if (background != null)
                ViewUtils.applyBackground(view, background, null, null);
            else
                view.setBackgroundColor(ColorUtils.fade(LandingAssets.getAccentColor(view.getContext()), .3f));
        }
    }
    public static void applyGuestButton(Button guestButton, AuthFlowModel model) {
        // The button is shown only while a non-empty selected pill text is set, and that text
        // becomes its label; a null model or empty text hides it and disables clicks.
        if (model != null && StringUtils.isNotEmpty(model.getSelectedPill())) {
            guestButton.setVisibility(View.VISIBLE);
            guestButton.setTextColor(LandingAssets.getAccentColor(guestButton.getContext()));
            guestButton.setText(model.getSelectedPill());
            Drawable background = ContextCompat.getDrawable(guestButton.getContext(), R.drawable.guest_login);
            ViewUtils.tintDrawable(background, LandingAssets.getAccentColor(guestButton.getContext()));
            guestButton.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
            guestButton.setClickable(true);
        } else {
            guestButton.setVisibility(View.GONE);
            guestButton.setClickable(false);
        }
    }
    public static void applyImage(ImageView image, AuthFlowModel model) {
        if(model == null) {
            return;
        }
        Drawable background = LandingAssets.getLoginLandingBackground(
                image.getContext(),
                model.backgroundUrl);
        if(background !=null) {
            image.setImageDrawable(background);
        } else {
            image.setBackgroundColor(ColorUtils.fade(LandingAssets.getAccentColor(image.getContext()), .3f));
        }
    }

    /**
     * Only the accent color from the view's context is used; the model argument is ignored.
     */
    public static void applyTextColor(final TextView view, AuthFlowModel flow) {
        view.setTextColor(LandingAssets.getAccentColor(view.getContext()));
    }

    public static void applyPills(final LinearLayout pillsLayout, AuthFlowModel flowModel) {

        // Null model or null pills clears and hides the row, while a list of zero or one pill
        // leaves the row exactly as it was.
        if(flowModel != null && flowModel.getPills() != null) {
            if(flowModel.getPills().size() > 1) {
                // A changed pill count forces a full rebuild; an equal count reuses the existing
                // bindings and only moves the default selection to selectedIndex.
                if(pillsLayout.getChildCount() != flowModel.getPills().size()) {
                    pillsLayout.removeAllViews();
                    float i = addPillViews(pillsLayout, flowModel, 0f, flowModel.getPills().size());
                    pillsLayout.setWeightSum(i);
                } else {
                    for(int count = 0; count < pillItems.size(); count++) {
                        LoginPillBinding b = pillItems.get(count);
                        if(count  != flowModel.getSelectedIndex()) {
                            b.getViewModel().setDefaultSelected(false);
                        } else {
                            b.getViewModel().setDefaultSelected(true);
                        }
                    }
                }
                applyPillBackground(pillsLayout);
                pillsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            pillsLayout.removeAllViews();
            pillsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one weighted child per pill, numbering them from the starting value i and returning
     * the count reached. For three pills starting at 0 the indices are 0, 1 and 2; after the
     * third, i is 3, which equals listSize, so that last pill is marked selected and 3 is returned
     * as the row's weight sum.
     */
    public static float addPillViews(LinearLayout pillsLayout, AuthFlowModel flowModel, float i, int listSize) {
        pillItems.clear();
        for(AuthenticationFlowResponse.Pill p : flowModel.getPills()) {
            LoginPillBinding b = LoginPillBinding.inflate(LayoutInflater.from(pillsLayout.getContext()));
            View view = b.getRoot();
            view.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.0f);
            b.container.setLayoutParams(params);
            AuthPillModel model = new AuthPillModel();
            model.setPill(p);
            model.setButtonText(p.getButtonText());
            // The index is taken before the increment, so the comparison below sees the count of
            // pills built so far.
            model.setIndex((int)i++);
            if(i == listSize) {
                model.setSelected(true);
            }
            if(p.getDefaultSelected()){
                model.setDefaultSelected(true);
            }
            b.setViewModel(model);

            pillItems.add(b);

            pillsLayout.addView(view);
        }
        return i;
    }

    public static void applyPillBackground(LinearLayout layout) {
        Drawable background = ContextCompat.getDrawable(layout.getContext(), R.drawable.transparent_button);
        // Mutating first gives this layout its own drawable state, so the tint below does not
        // carry over to other users of the same resource.
        background = background.mutate();
        ViewUtils.tintDrawable(background, androidx.core.graphics.ColorUtils.setAlphaComponent(LandingAssets.getAccentColor(layout.getContext()), 76));

        layout.setBackground(background);
    }





    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
        // Each text setter notifies its own data-binding property id so bound views refresh;
        // setPills and setSelectedIndex below raise no notification.
        notifyPropertyChanged(50);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public void setSelectedPill(String selectedPill) {
        this.selectedPill = selectedPill;
        notifyPropertyChanged(84);
    }

    public void setPills(List<AuthenticationFlowResponse.Pill> pills) {
        this.pills = pills;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getSelectedPill() {
        return selectedPill;
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return pills;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
    /**
     * The button type string picks the event: navigation posts the destination code, submission
     * posts the current flow stage and the button's endpoint, and external_navigation posts the
     * destination URL. Any other type is ignored.
     */
    public void onButtonPressed(ApiButtonModel buttonModel){
        if(buttonModel != null) {
            if(buttonModel.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(buttonModel.getDestinationCode()));

            } else if (buttonModel.getType().equals("submission")){
                // Requires flow to be set before a submission button can be pressed, since its
                // stage is read here.
                EventBus.getDefault().post(new SubmissionEvent("", "", flow.getStage(), buttonModel.getEndpoint()));
            } else if (buttonModel.getType().equals("external_navigation")){
                EventBus.getDefault().post(new ExternalNavigationEvent(buttonModel.getDestinationUrl()));
            }
        } else {
            Logger.log("Confusing case when not existing button pressed");
        }
    }
}
