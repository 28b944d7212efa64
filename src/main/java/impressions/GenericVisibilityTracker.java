/*
 * Detects when tracked views are visible enough on screen and logs one analytics impression per
 * key. Each pre-draw pass of the activity's view tree, and each new or re-keyed view, calls
 * scheduleCheck. scheduleCheck posts one CheckRunnable on the main thread, which runs half a
 * second later. The runnable measures every tracked view with ViewVisibilityChecker, logs an
 * impression and records the feed id for keys not seen before, and reports the visible and hidden
 * sets to the optional callback. The scheduled flag is shared between scheduling and the runnable
 * so that checks are coalesced.
 */
package impressions;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.cache.CacheManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import analytics.Analytics;
import logging.Logger;
import text.StringUtils;

public class GenericVisibilityTracker<T> {

    /**
     * Main-thread handler; stop sets it to null, after which scheduleCheck posts nothing.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public ViewVisibilityChecker visibilityChecker = new ViewVisibilityChecker();

    public VisibilityCallback callback;

    /**
     * True while a check is posted and has not yet run, so frequent pre-draw calls collapse into
     * one pending check.
     */
    public boolean scheduled;
    public Runnable checkRunnable = new CheckRunnable();
    /**
     * Views are weak keys, so a tracked view that is garbage collected leaves the map without an
     * explicit untrack.
     */
    public WeakHashMap<View, TrackedView> trackedViews = new WeakHashMap<>();
    /**
     * Keys that already produced an impression, mapped to the view seen visible; nothing here
     * removes entries, so each key is logged at most once per tracker.
     */
    public Map<String, View> viewsByKey = Collections.synchronizedMap(new HashMap<String, View>());
    public List<String> keys = Collections.synchronizedList(new ArrayList<String>());


    public GenericVisibilityTracker(Activity activity) {
        if (activity != null)  {
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Returning true lets the frame draw; the listener only schedules a check and
                // measures nothing itself.
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        scheduleCheck();
                        return true;
                    }
                });
            } else {
                Logger.warn("Visibility tracker root view is not alive");
            }
        }
    }

    public void trackView(View view, int visibilityThreshold, String key, PendingImpression pendingImpression, T payload) {
        TrackedView existing = trackedViews.get(view);
        // A new entry, and a check, are created only for an unseen view or a view rebound to a
        // different key; otherwise the existing entry is just refreshed.
        if (existing == null || !StringUtils.equal(existing.key, key)) {
            existing = new TrackedView<>();
            existing.key = key;
            trackedViews.put(view, existing);
            scheduleCheck();
        }
        existing.view = new WeakReference<>(view);
        // The position field holds the visibility threshold percentage.
        existing.position = visibilityThreshold;
        existing.info = pendingImpression;
        existing.payload = payload;
    }

    public final void scheduleCheck() {
        if (!scheduled && handler != null) {
            scheduled = true;
            if (handler != null) {
                handler.postDelayed(checkRunnable, 500);
            }
        }
    }

    public void stop() {
        if (handler != null) {
            // Passing null removes every pending check posted on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public interface ImpressionListener<T> {
        void onImpression(View view, int position, String key, PendingImpression pendingImpression, T payload);
    }

    public interface VisibilityCallback {
        void onVisibilityChanged(Set<View> visibleViews, Set<View> hiddenViews);
    }

    public static class PendingImpression<T> implements Serializable {
        public final String trackingId;
        public final Map<String, Object> attributes;
        public final String contentKey;

        public PendingImpression(String trackingId, Map<String, Object> attributes, String contentKey) {
            this.trackingId = trackingId;
            this.attributes = attributes;
            this.contentKey = contentKey;
        }
    }

    public class CheckRunnable implements Runnable {

        public final Set<View> visibleViews = Collections.synchronizedSet(new HashSet<View>());
        public final Set<View> hiddenViews = Collections.synchronizedSet(new HashSet<View>());

        @Override
        public void run() {
            // Cleared first so a pre-draw during or after this pass can schedule the next check.
            scheduled = false;

            for (Map.Entry<View, TrackedView> entry : trackedViews.entrySet()) {
                View view = entry.getKey();
                // Thresholds above 100 are clamped, so 150 is treated as 100, meaning fully
                // visible.
                int visibilityThreshold = entry.getValue().position > 100 ? 100 : entry.getValue().position;
                String key = entry.getValue().key;

                if (visibilityChecker.isVisibleAtLeast(view, visibilityThreshold)) {

                    visibleViews.add(view);
                    hiddenViews.remove(view);
                    // Logging happens only the first time a key is seen visible.
                    if (!viewsByKey.containsKey(key)) {
                        PendingImpression impression = entry.getValue().info;
                        CacheManager.instance.getFeedCache().setFeedId(impression.trackingId, key);
                        logImpression(impression);
                        viewsByKey.put(key, view);
                        keys.add(key);
                    }
                } else {
                    hiddenViews.add(view);
                    visibleViews.remove(view);
                }
            }
            if (callback != null) {
                callback.onVisibilityChanged(visibleViews, hiddenViews);
            }
            // The same two sets are reused on every pass, so a callback must copy them if it needs
            // them after returning.
            visibleViews.clear();
            hiddenViews.clear();
        }
    }

    public static class ViewVisibilityChecker {

        /**
         * Shared scratch rect, which is why isVisibleAtLeast is synchronized.
         */
        private final Rect visibleRect = new Rect();

        private ViewVisibilityChecker() {
        }

        /**
         * Returns {@code true} if at least {@code viewVisibilityPercent} of the view is visible,
         * {@code false} otherwise.
         */
        public synchronized boolean isVisibleAtLeast(View view, int viewVisibilityPercent) {
            if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
                // getGlobalVisibleRect fills visibleRect with the unclipped part of the view.
                if (!view.getGlobalVisibleRect(visibleRect)) {
                    // The view is completely clipped or hidden
                    return false;
                }

                // Areas are longs so that multiplying by 100 cannot overflow int. For example, a
                // 200x100 view showing 200x50 gives 10000*100 >= 50*20000, so a 50 percent
                // threshold passes and 51 fails.
                long visibleArea = (long) visibleRect.height() * visibleRect.width();
                long viewArea = (long) view.getHeight() * view.getWidth();

                // A zero-size view always counts as not visible.
                return viewArea > 0 && (visibleArea * 100 >= viewVisibilityPercent * viewArea);
            }
            return false;
        }
    }

    public static class TrackedView<T> {
        public WeakReference<View> view;
        public int position;
        public PendingImpression<T> info;
        public T payload;
        public String key;

        private TrackedView() {
        }
    }

    public final void logImpression(PendingImpression pendingImpression) {
        // A null impression is skipped; otherwise its attributes are sent as an event tracked
        // under its content key.
        if (pendingImpression != null) {
            Analytics.builder()
                    .putAll(pendingImpression.attributes).track(pendingImpression.contentKey);
        }
    }
}
