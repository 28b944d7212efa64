package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.api.model.feed.Feed;

import app.hilt.receiver.CustomTabsManager;
import text.StringUtils;

/**
 * Opens an external link in the browser when no Custom Tabs browser can show it.
 */
public class ExternalLinkCallback implements CustomTabsManager.LaunchListener {

    @Override
    public void onFallbackUrl(Context context, String url) {
        openInBrowser(context, url);
    }

    @Override
    public void onFallbackOpen(Activity activity, Feed feed, String url, String analyticsCategory,
                               String analyticsAction, String analyticsLabel) {
        openInBrowser(activity, url);
    }

    private static void openInBrowser(Context context, String url) {
        if (context == null || StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
