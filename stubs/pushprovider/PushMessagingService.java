// Stand-in for the push provider's messaging service (Firebase Cloud Messaging's FirebaseMessagingService, with
// onMessageReceived and onNewToken), which cannot run on this host. It takes the message JSON or the new token as
// extras of the intent that starts it and hands them to the app's PushNotificationReceiver, as the SDK's service does.
package pushprovider;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Receives push messages and tokens and broadcasts them to the app's push receiver. */
public class PushMessagingService extends Service {

    /** The app's receiver of push messages and tokens. */
    public static final String RECEIVER = "com.weldatra.advodroid.pushnotification.PushNotificationReceiver";

    /** Extra of the starting intent: the message as the provider's JSON ({@code {"data": {...}}}). */
    public static final String EXTRA_MESSAGE = "message";
    /** Extra of the starting intent: a new registration token. */
    public static final String EXTRA_TOKEN = "token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String message = intent.getStringExtra(EXTRA_MESSAGE);
            if (message != null && !message.trim().isEmpty()) {
                onMessageReceived(message);
            }
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null && !token.trim().isEmpty()) {
                onNewToken(token);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Hands a received message to the receiver (extra {@code message}). */
    public void onMessageReceived(String message) {
        sendBroadcast(toReceiver().putExtra(EXTRA_MESSAGE, message));
    }

    /** Hands a new token to the receiver (extra {@code token}) to register the device. */
    public void onNewToken(String token) {
        sendBroadcast(toReceiver().putExtra(EXTRA_TOKEN, token));
    }

    private Intent toReceiver() {
        return new Intent().setClassName(this, RECEIVER);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
