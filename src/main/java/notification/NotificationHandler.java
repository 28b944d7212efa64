package notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.weldatra.advodroid.activity.LauncherActivity;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.cgdb.android.googleplay.R;

import text.StringUtils;

/**
 * Shows a push message in the app's notification channel ("1982"). A message with an
 * {@code sc_url} opens that link through {@link DeeplinkHandler}; an alert opens the app.
 * Counter updates show nothing.
 */
public class NotificationHandler {

    private static final String CHANNEL_ID = "1982";

    private final Context context;
    private final PushPayload payload;

    public NotificationHandler(Context context, PushPayload payload) {
        this.context = context;
        this.payload = payload;
    }

    /** A message handed on by the push SDK as its data bundle. */
    public NotificationHandler(Context context, Bundle bundle) {
        this(context, fromBundle(bundle));
    }

    private static PushPayload fromBundle(Bundle bundle) {
        PushPayload payload = new PushPayload();
        String url = bundle.getString("sc_url");
        if (StringUtils.isNotEmpty(url)) {
            payload.setType(2);
            payload.setUrl(url);
        } else if (StringUtils.isNotEmpty(bundle.getString("unviewed_highlights_counter"))) {
            payload.setType(3);
        } else if (StringUtils.isNotEmpty(bundle.getString("unviewed_notifications_counter"))) {
            payload.setType(4);
        } else {
            payload.setType(1);
        }
        payload.setProgramId(bundle.getString("program_id"));
        payload.setAlert(bundle.getString("alert"));
        return payload;
    }

    public void show() {
        if ((payload.getType() != 1 && payload.getType() != 2)
                || StringUtils.isEmpty(payload.getAlert())) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        Intent intent = payload.getType() == 2 && StringUtils.isNotEmpty(payload.getUrl())
                ? DeeplinkHandler.createIntentWithUri(context, Uri.parse(payload.getUrl()))
                : LauncherActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(payload.getAlert())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(payload.getAlert()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
