package app.guest;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AppConstants.LandingScreen;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.login.authentication.LoginActivity;

/**
 * What an empty or guest state shows: an icon, a title, a message and a button that leads to the landing screen
 * (the feed or the login).
 */
public class ActionModel extends BaseObservable {
    private String title;
    private String message;
    private String detail;
    private int imageResource;
    private boolean showIcon = true;
    private String buttonText;
    private int buttonResource;
    private LandingScreen landingScreen = LandingScreen.UNKNOWN;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The message under the title, or the detail when no message is set. */
    public String getSubtitle() {
        return message != null ? message : detail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The detail line shown beside the action icon (see ProfileUtils.createStateView). */
    public String getActionLabel() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /** The icon, 0 (none) when the icon is hidden. */
    public int getIconRes() {
        return showIcon ? imageResource : 0;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public boolean isIconHidden() {
        return !showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /** The button's background; -1 keeps the default. */
    public void setButtonResource(int buttonResource) {
        this.buttonResource = buttonResource;
    }

    public void setLandingScreen(LandingScreen landingScreen) {
        this.landingScreen = landingScreen;
    }

    /** Shows the model's icon in the image view; nothing while there is no model or icon. */
    public static void bindIcon(ImageView imageView, ActionModel model) {
        int iconRes = model != null ? model.getIconRes() : 0;
        if (iconRes != 0) {
            imageView.setImageResource(iconRes);
        }
    }

    /** The button's click: opens the landing screen. */
    public void onClick(View view, ActionModel model) {
        Context context = view.getContext();
        if (model.landingScreen == LandingScreen.MY_FEED) {
            context.startActivity(MainActivity.IntentFactory.createIntentForTab(context, "feed"));
        } else if (model.landingScreen == LandingScreen.LOGIN) {
            context.startActivity(LoginActivity.createIntent(context));
        }
    }
}
