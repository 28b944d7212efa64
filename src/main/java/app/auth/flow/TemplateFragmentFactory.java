/*
 * Maps a resolved template type to a new screen fragment. Register and login share one input
 * screen, while landing, error and any other type yield null, which callers must handle.
 */
package app.auth.flow;

import androidx.fragment.app.Fragment;

import app.ui.transition.LoginInputFragment;
import app.ui.transition.NotificationFragment;
import app.ui.transition.SsoFragment;
import app.fragment.BaseFragment;
import login.multitenant.MultitenantLoginFragment;

public class TemplateFragmentFactory {
    public Fragment createFragment(TemplateResolver.TemplateType templateType) {
        BaseFragment fragment = null;

        // A null templateType throws here, because switching on a null enum fails.
        switch (templateType) {
            case TEMPLATE_REGISTER:
            case TEMPLATE_LOGIN:
                fragment = new LoginInputFragment();
                break;
            case TEMPLATE_SSO:
                fragment = new SsoFragment();
                break;
            case TEMPLATE_NOTIFICATION:
                fragment = new NotificationFragment();
                break;
            case TEMPLATE_MULTITENANT_LANDING:
                fragment = new MultitenantLoginFragment();
                break;
            default:
                break;
        }

        return fragment;
    }
}
