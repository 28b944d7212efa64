package app.feature;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.weldatra.advodroid.api.model.feed.Feed;

/**
 * Shares a post to Outlook as a mail: its title as subject, its image, text and link as the body.
 */
public final class OutlookShareIntents {

    private OutlookShareIntents() {
    }

    public static Intent createIntent(Context context, String packageName, Feed feed) {
        String html = "<img src=\"" + feed.getBackgroundImageUrl() + "\"/><p>"
                + Html.escapeHtml(feed.getTextToShare()) + "</p><p><a href=\"" + feed.getShortUrl() + "\">"
                + feed.getShortUrl() + "</a></p>";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, feed.getTitle());
        intent.putExtra(Intent.EXTRA_HTML_TEXT, html);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        return intent;
    }
}
