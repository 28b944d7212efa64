package com.weldatra.advodroid.assistantredux;

import android.app.Activity;
import android.view.View;

import impressions.GenericVisibilityTracker;

/**
 * Logs the impressions of the items of an assistant list: each item reported by the analytics is tracked until
 * it is shown on screen, once per key within the list's location.
 */
public class ImpressionTracker<T> implements GenericVisibilityTracker.ImpressionListener<T> {

    private final GenericVisibilityTracker<T> visibilityTracker;
    private final String location;

    public ImpressionTracker(Activity activity, String location) {
        this.visibilityTracker = new GenericVisibilityTracker<>(activity);
        this.location = location;
    }

    @Override
    public void onImpression(View view, int position, String key, GenericVisibilityTracker.PendingImpression pendingImpression,
                             T payload) {
        visibilityTracker.trackView(view, position, location + ":" + key, pendingImpression, payload);
    }
}
