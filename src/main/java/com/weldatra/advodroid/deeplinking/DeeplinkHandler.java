package com.weldatra.advodroid.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.LoginBootStrapActivity;
import com.weldatra.advodroid.model.Program;

import javax.inject.Inject;

import app.analytics.DeeplinkAnalytics;
import app.core.SessionStore;
import app.deeplink.DeepLinkModuleList;
import app.deeplink.DeepLinkRegistry;
import app.deeplink.DeepLinkRoutes;
import app.deeplink.HiltDeeplinkHandlerActivity;
import app.feature.SessionHelper;
import app.prefs.AppState;
import app.route.Route;
import app.route.RouteParser;
import assistant.AssistantRepository;
import dagger.hilt.android.AndroidEntryPoint;
import jobqueue.ApiJobManagerHandler;
import logging.Logger;
import text.StringUtils;

/**
 * Entry point of every deep link: {@code sc://} links from push, widgets and the assistant,
 * {@code https://…/sc4} and invite links from email. Keeps the link for after login, switches
 * program when the link names another one, then hands the canonical {@code sc://} link to the
 * registered routes.
 */
@AndroidEntryPoint
public class DeeplinkHandler extends HiltDeeplinkHandlerActivity {

    @Inject
    public CacheManager cacheManager;
    @Inject
    public ApiJobManagerHandler jobManagerHandler;
    @Inject
    public AssistantRepository assistantRepository;

    public static Intent createIntent(Context context) {
        return new Intent(context, DeeplinkHandler.class);
    }

    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = createIntent(context);
        intent.setData(uri);
        return intent;
    }

    public static Intent createIntentWithUri(Context context, Uri uri) {
        Intent intent = createIntent(context, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            startActivity(LauncherActivity.createIntent(this));
        } else {
            handleLink(uri);
        }
        finish();
    }

    private void handleLink(Uri uri) {
        final String link = uri.toString();
        Logger.debug("deep link %s", link);

        if (StringUtils.isEmpty(SessionStore.getSessionId())) {
            // Replayed by MainActivity once the user has logged in
            cacheManager.setBundleKey(link);
            if (StringUtils.isEmpty(AppState.getBootstrapJson())
                    || RouteParser.isInviteUrl(uri.getPath())) {
                startActivity(LoginBootStrapActivity.createIntentWithLink(this, link));
            } else {
                startActivity(LauncherActivity.createIntent(this));
            }
            return;
        }

        Program program = cacheManager.getProgramByUri(uri);
        if (program != null && !StringUtils.equals(SessionStore.getCurrentProgramId(), program.getIdentifier())) {
            SessionHelper.switchProgram(this, program.getId(), false, link,
                    program.getSlug(), cacheManager);
            return;
        }

        Route route = RouteParser.parseRoute(link);
        if (route.getType() == Route.RouteType.ERROR) {
            startActivity(MainActivity.IntentFactory.createIntent(this));
            return;
        }
        DeeplinkAnalytics.trackDeeplink(route, route.isScRoute()
                ? DeeplinkAnalytics.DeeplinkSource.PUSH_NOTIFICATION
                : DeeplinkAnalytics.DeeplinkSource.EMAIL);

        Intent routeIntent = new Intent(getIntent());
        routeIntent.setAction(Intent.ACTION_VIEW);
        routeIntent.setData(Uri.parse(RouteParser.buildUrl(link)));
        DeepLinkResult result = new DeepLinkModuleList(new DeepLinkRegistry(), new DeepLinkRoutes())
                .dispatchFrom(this, routeIntent);
        if (!result.isSuccessful()) {
            Logger.debug("no route for %s: %s", result.uriString(), result.error());
            startActivity(MainActivity.IntentFactory.createIntent(this));
        }
    }
}
