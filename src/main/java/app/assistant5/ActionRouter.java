/*
 * Turns an assistant Action into the launch of one Android screen, with no state of its own. The
 * public route method forwards to dispatch, which sends "request" actions to search and
 * "navigation" actions to navigate, chosen by the type string. navigate opens an in-app web view
 * (plain or with the authorization flag), a Custom Tab, or a deep link intent that carries the
 * title as a query parameter. search packs the request into a SEARCH route URL and opens it
 * through the same deep link handler that deep link navigations use.
 */
package app.assistant5;

import app.route.Route;
import app.route.RouteParser;

import android.content.Context;
import android.net.Uri;

import com.weldatra.advodroid.activity.WebViewActivity;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Navigation;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import app.hilt.receiver.CustomTabsManager;

import media.MediaPathHelper;
import app.feature.NetworkUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import app.web.ExternalLinkCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Assistant {@link Action} router.
 *
 */
public class ActionRouter {

    /**
     * Routes the action to its handler: a search request or a navigation.
     */
    public static void route(final Context context, Action action, final String title) {
        // route adds nothing of its own, so callers may use either route or dispatch with the same
        // result.
        dispatch(context, action, title);
    }

    public static void dispatch(final Context context, Action action, final String title) {
        // A null action is ignored instead of failing; a type string that matches neither case
        // also falls through the switch and does nothing.
        if (action == null) {
            return;
        }
        // Switching on a String throws NullPointerException when action.type is null, so the type
        // must be set even though the action may be null.
        switch (action.type) {
            case "request":
            {
                // The action context is passed on and becomes the search category parameter.
                search(context, action.request, action.getActionContext(), title);
                break;
            }

            case "navigation":
            {
                navigate(context, action.navigation, title);
                break;
            }
        }
    }

    public static void navigate(final Context context, final Navigation navigation, final String title) {
        // The navigation and its type must both be non-null here, and an unmatched type opens
        // nothing.
        switch (navigation.type) {
            case "internal":
            {
                // The internal and authorization cases build the same intent and differ only in
                // the final boolean, false here and true below.
                context.startActivity(
                    WebViewActivity.createIntent(context, title, "", navigation.url, false));
                break;
            }

            case "external":
            {
                // The session comes from the shared manager, and the built intent adds the default
                // share menu item before the URL is opened with an ExternalLinkCallback.
                CustomTabsManager customTabsManager = CustomTabsManager.obtain();
                CustomTabsSession session = customTabsManager.createSession();
                CustomTabsIntent options = new CustomTabsIntent.Builder(session)
                                                  .addDefaultShareMenuItem().build();
                CustomTabsManager.openCustomTabFromContext(context, options, navigation.url, new ExternalLinkCallback());
                break;
            }

            case "authorization":
            {
                context.startActivity(
                    WebViewActivity.createIntent(context, title, "", navigation.url, true));
                break;
            }

            case "deeplink":
            {
                final Map<String, String> params = new HashMap<>();
                // The title passes through cleanString before it is stored under the "title" key.
                params.put("title", MediaPathHelper.cleanString(title, "IActionNavigator.navigateTo"));
                // The cleaned title is merged into navigation.url, and the resulting string is
                // parsed into the Uri handed to the deep link handler.
                final String completeUrl = NetworkUtils.buildUrlWithTypeParamsCorrectly(navigation.url, params);
                final Uri deeplinkUri = Uri.parse(completeUrl);

                context.startActivity(
                    DeeplinkHandler.createIntentWithUri(context, deeplinkUri));
                break;
            }
        }
    }

    public static void search(final Context context, final Request request, final String actionContext,
        final String title) {
        // These four keys are what the SEARCH route URL is built from; the endpoint and HTTP
        // method come straight from the request.
        final Map<String, String> params = new HashMap<>();
        params.put("endpoint", request.endpoint);
        params.put("api_verb", request.method);
        params.put("title", title);
        params.put("category", actionContext);

        // Searches are expressed as a route URL, so they open through the deep link handler rather
        // than a direct activity intent.
        String deeplinkUrl = RouteParser.buildTypeUrl(Route.RouteType.SEARCH, params);

        context.startActivity(
            DeeplinkHandler.createIntentWithUri(context, Uri.parse(deeplinkUrl)));
    }
}
