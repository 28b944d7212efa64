package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.events.ConnectivityChangeEvent;

import org.greenrobot.eventbus.EventBus;

import app.feature.NetworkUtils;
import network.ConnectivityState;

/**
 * Receives {@code CONNECTIVITY_ACTION} (registered by the application) and posts a
 * {@link ConnectivityChangeEvent} when the device goes on- or offline.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private ConnectivityState state;

    public ConnectivityReceiver(Context context) {
        state = toState(NetworkUtils.refreshNetworkStatus(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityState newState = toState(NetworkUtils.refreshNetworkStatus(context));
        if (newState != state) {
            ConnectivityState previousState = state;
            state = newState;
            EventBus.getDefault().post(new ConnectivityChangeEvent(previousState, newState));
        }
    }

    private static ConnectivityState toState(boolean connected) {
        return connected ? ConnectivityState.CONNECTED : ConnectivityState.DISCONNECTED;
    }
}
