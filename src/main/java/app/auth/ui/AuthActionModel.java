/*
 * Holds the state of one auth action row for data binding and, when navigation is allowed, moves
 * from the current screen to the next one. navigate picks its target in order: the deep link URL
 * when one is set and an activity is found, otherwise the multi-tenant login or the program list
 * depending on AppState, and then finishes the activity it started from. The setters for position,
 * navigates and authRequired notify bindings; setDeeplinkUrl does not, and it returns the model so
 * calls can be chained.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.cgdb.android.googleplay.R;

import app.util.ColorUtils;

import androidx.core.content.ContextCompat;

import app.feature.NetworkUtils;

import app.prefs.AppState;

import app.auth.flow.TemplateResolver;

import org.apache.commons.lang3.StringUtils;

public class AuthActionModel extends BaseObservable{
    public int position;
    public boolean navigates;
    public boolean authRequired;
    public String deeplinkUrl;

    public AuthActionModel(int position){
        this.position = position;
    }

    /**
     * Binding adapter: enabled text uses color_login_primary as is, and disabled text uses the
     * same color passed through ColorUtils.lighten with 0.2.
     */
    public static void applyTextColor(TextView textView, boolean enabled){
        if(enabled)
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_login_primary));
        else
            textView.setTextColor(
                    ColorUtils.lighten(
                        ContextCompat.getColor(
                                textView.getContext(),
                                R.color.color_login_primary),
                    .2F));
    }

    /**
     * Does nothing unless navigates is true. A deep link needs both a non-empty URL and an
     * activity resolved from the view, and null and "" both fall through. If either is missing,
     * the tenant mode decides the target.
     */
    public void navigate(View view, AuthActionModel model){
        if(navigates) {
            Activity fromActivity = NetworkUtils.getActivity(view);
            Intent intent;
            if(StringUtils.isNotEmpty(deeplinkUrl) && fromActivity != null) {

                intent=  DeeplinkHandler.createIntent(fromActivity);
                intent.setData(Uri.parse(deeplinkUrl));
                view.getContext().startActivity(intent);

            } else {
                if(AppState.isMultitenant()) {
                    intent = MultiTenantLoginActivity.createIntent(view.getContext(), TemplateResolver.defaultFlowCode, "");
                } else {
                    intent = new Intent(view.getContext(), ProgramListActivity.class);
                }
                view.getContext().startActivity(intent);
            }
            // Runs after either branch has started its activity. When no activity was resolved,
            // the finish call throws and the exception is swallowed, so the new screen still
            // opens.
            try {
                fromActivity.finish();
            } catch (NullPointerException e) {
                // the view may not be attached to an activity
            }

        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(25);
    }

    public boolean isNavigates() {
        return navigates;
    }

    public void setNavigates(boolean navigates) {
        this.navigates = navigates;
        notifyPropertyChanged(64);
    }

    public boolean isAuthRequired() {
        return authRequired;
    }

    public void setAuthRequired(boolean authRequired) {
        this.authRequired = authRequired;
        notifyPropertyChanged(89);
    }

    /**
     * Fires no property change, so a bound view does not see the new URL; the value is read when
     * navigate runs.
     */
    public AuthActionModel setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
        return this;
    }
}
