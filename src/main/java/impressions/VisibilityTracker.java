/*
 * Tracks which registered views are visible enough to count as content impressions and reports
 * them to analytics. Each pre-draw pass of the activity's window calls scheduleCheck, which runs
 * checkVisibility after a 500 ms delay, and the scheduled flag keeps checks from piling up. The
 * check walks a snapshot of trackedViews and measures each view with VisibilityChecker. For each
 * new impression it records the key in viewsByKey and keys, updates the feed cache and calls
 * dispatchImpression. It then passes the visible and hidden views to the listener; dispose cancels
 * pending work and stops further scheduling.
 */
package impressions;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.analytics.ContentAnalytics;
import app.analytics.ContentEventData;
import app.analytics.QuestionAnalytics;
import logging.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import text.StringUtils;

public class VisibilityTracker {

    @Inject
    public CacheManager cacheManager;

    public VisibilityChecker visibilityChecker = new VisibilityChecker();
    public boolean scheduled;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Weak keys let a view that nothing else references drop out of tracking without an explicit
     * removal.
     */
    public final WeakHashMap<View, TrackedEntry> trackedViews = new WeakHashMap<>();
    /**
     * Completable.create runs checkVisibility on the main thread, where view geometry can be read.
     */
    public Completable checkObservable = Completable.create((e) -> checkVisibility(e))
                                                .subscribeOn(AndroidSchedulers.mainThread());
    /**
     * Holds every key that has produced an impression, so shouldTrack can tell a key that was
     * never tracked.
     */
    public Map<String, View> viewsByKey = Collections.synchronizedMap(new HashMap<String, View>());
    /**
     * Ordered history of impressions, repeats included, which shouldTrack reads from its end.
     */
    public List<String> keys = Collections.synchronizedList(new ArrayList<String>());

    public VisibilityListener listener;

    public VisibilityTracker(Activity activity) {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        if (activity != null)  {
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Returning true lets each frame draw; every frame asks for a check, but
                // scheduleCheck merges these into one pending run.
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

    private void checkVisibility(CompletableEmitter e) {
        final Set<View> visibleViews = Collections.synchronizedSet(new HashSet<View>());
        final Set<View> hiddenViews = Collections.synchronizedSet(new HashSet<View>());
        try {
            // Iterates over a copy, so changes to the weak map during the loop do not break it.
            Set<Map.Entry<View, TrackedEntry>> entries = new HashSet<>(trackedViews.entrySet());
            for (Map.Entry<View, TrackedEntry> entry : entries) {
                View view = entry.getKey();
                // The entry's position is the required visible percentage, capped at 100: position
                // 40 needs 40% of the view on screen, position 250 needs all of it.
                int visibilityThreshold = entry.getValue().position > 100 ? 100 : entry.getValue().position;
                String key = entry.getValue().key;
                if (visibilityChecker.isVisibleAtLeast(view, visibilityThreshold)) {
                    visibleViews.add(view);
                    hiddenViews.remove(view);
                    if (shouldTrack(key, 3)) {
                        viewsByKey.put(key, view);
                        keys.add(key);
                        ContentEventData item = entry.getValue().item;
                        // Only items with a location map that location to this key in the feed
                        // cache.
                        if (StringUtils.isNotEmpty(item.getLocation())) {
                            cacheManager.getFeedCache().setFeedId(item.getLocation(), key);
                        }
                        dispatchImpression(item, entry);
                    }
                } else {
                    hiddenViews.add(view);
                    visibleViews.remove(view);
                }
            }
        } catch (Exception ex) {
            e.onError(ex);
        }
        // Also runs after an exception, with sets holding only the views handled before it.
        if (listener != null) {
            listener.onVisibilityChanged(visibleViews, hiddenViews);
        }
        // Clearing the flag here lets the next pre-draw schedule another check.
        scheduled = false;
        e.onComplete();
    }

    public final boolean shouldTrack(String key, int limit) {
       // && binds before ||, so a key is tracked when at least limit keys exist and it is not
       // among the last limit, or when it was never tracked. With limit 3 and keys [a, b, c], d
       // passes (compared with c, b, a), while a fails because it matches keys[0] and is already
       // in viewsByKey.
       return keys.size() > (limit - 1) &&
               // Tracks a key that is not among the last `limit` tracked keys, or that was never tracked
               (!StringUtils.equal(keys.get(keys.size() - (limit - 2)), key) &&
                       !StringUtils.equal(keys.get(keys.size() - (limit - 1)), key) &&
                       !StringUtils.equal(keys.get(keys.size() - limit), key)) ||
               !viewsByKey.containsKey(key);
    }

    public final void scheduleCheck() {
        // checkObservable is null after dispose, so no check is scheduled from then on.
        if (!scheduled && checkObservable != null) {
            scheduled = true;
            disposables.add(checkObservable
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            // Removes the finished observer so the composite does not grow with
                            // every check.
                            disposables.delete(this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error(e);
                            disposables.delete(this);
                        }
                    }));
        }
    }

    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            checkObservable = null;
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(Set<View> visibleViews, Set<View> hiddenViews);
    }

    public static class VisibilityChecker {

        /**
         * Reused by every call, which is why isVisibleAtLeast is synchronized.
         */
        private final Rect visibleRect = new Rect();

        private VisibilityChecker() {
        }

        /**
         * Returns {@code true} if at least {@code viewVisibilityPercent} of the view is visible,
         * {@code false} otherwise.
         */
        public synchronized boolean isVisibleAtLeast(View view, int viewVisibilityPercent) {
            if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
                if (!view.getGlobalVisibleRect(visibleRect)) {
                    // The view is completely clipped or hidden
                    return false;
                }

                // Long math keeps large areas from overflowing int. Example: a 200x100 view with a
                // 200x50 visible part gives 10000*100 = 1,000,000 against 50*20000 = 1,000,000, so
                // it passes at 50%.
                long visibleArea = (long) visibleRect.height() * visibleRect.width();
                long viewArea = (long) view.getHeight() * view.getWidth();

                // A zero-area view never counts as visible.
                return viewArea > 0 && (visibleArea * 100 >= viewVisibilityPercent * viewArea);
            }
            return false;
        }
    }

    public static class TrackedEntry {
        public ContentEventData item;
        public Feed feed;
        public int position;
        // Identifies the tracked content across views
        public String key;

        private TrackedEntry() {
        }
    }

    public final void dispatchImpression(ContentEventData event, Map.Entry<View, TrackedEntry> entry) {
        if (event != null) {
            // Question and onboarding cards go to QuestionAnalytics, channel cards are sent
            // directly, and every other event is tracked with the feed's viewed flag.
            switch (event.getEventName()) {
                case "ADV:ContentCard:Onboard:view":
                case "ADV:ContentCard:Question:view":
                    QuestionAnalytics.trackQuestionAt(event.getContentId(), event.getEventName(), event.getLocation());
                    break;
                case "ADV:ChannelCard:view": case "ADV:ChannelCarousel:view":
                    ContentAnalytics.sendEvent(event);
                    break;
                default:
                    // Reads the entry's feed, so an entry reaching this branch needs a feed with
                    // attributes.
                    ContentAnalytics.trackViewEvent(event, entry.getValue().feed.getAttributes().getIsViewed());
            }
        }
    }

    public static void noop(){}
}
