package app.feature;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.weldatra.advodroid.api.model.feed.Feed;

import text.StringUtils;

/**
 * The platforms a post is shared to with an intent of their own: the post's text and link, sent to the platform's
 * app. Pinterest and Instagram take a post only with its image.
 */
public enum ShareIntentCreator {
    CHATTER,
    YAMMER,
    BUFFER,
    EVERNOTE,
    FACEBOOK,
    GOOGLE_PLUS,
    LINKED_IN,
    MESSAGE,
    PINTEREST,
    POCKET,
    TWITTER,
    INSTAGRAM,
    GMAIL,
    WHATSAPP;

    /** Returns true if the post can be shared to this platform. */
    public boolean isAvailable(Feed feed) {
        if (feed == null) {
            return false;
        }
        if (this == PINTEREST || this == INSTAGRAM) {
            return StringUtils.isNotEmpty(feed.getBackgroundImageUrl());
        }
        return true;
    }

    /** The intent that sends the post to the platform's app ({@code target}). */
    public Intent createIntent(Context context, PackageInfo target, Feed feed) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(target.packageName);
        String link = feed.getShortUrl();
        String text = feed.getTextToShare();
        if (this == GMAIL || this == EVERNOTE) {
            intent.putExtra(Intent.EXTRA_SUBJECT, feed.getTitle());
        }
        if (this == PINTEREST || this == INSTAGRAM || StringUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, link);
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, StringUtils.isEmpty(link) ? text : text + "\n" + link);
        }
        return intent;
    }
}
