package feedapi;

import androidx.lifecycle.LiveData;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;
import java.util.NoSuchElementException;

import api.ApiErrorHandler;
import app.core.SessionStore;
import app.feed4.FeedHelper;
import app.feedstore.FeedRemoteSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import submission.ViewUtils;
import text.StringUtils;

/**
 * Local source of the main feed: loads the pages of the session's feed (of a feed filter or of a content
 * channel) and single feed items through the feed requests, and keeps the pages in the feed table of the app
 * database, which the feed pager reads (rows keyed by filter type or channel and by the session).
 */
public class FeedApi {

    private final ApplicationDataBase database;
    private final FeedRemoteSource remoteSource;

    public FeedApi(ApplicationDataBase database, FeedRemoteSource remoteSource) {
        this.database = database;
        this.remoteSource = remoteSource;
    }

    /** The stored feed item {@code feedItemId}, as it changes. */
    public LiveData<Feed> observeFeed(String feedItemId) {
        return database.getEntryDao().getFeedLiveData(feedItemId);
    }

    /** Removes the feed item {@code feedItemId} from the stored feed (it was answered or dismissed). */
    public void markSeen(String feedItemId) {
        database.getEntryDao().deleteFeedById(feedItemId);
    }

    /** Removes the feed item {@code feedItemId}; without an id, all the stored feed pages. */
    public void dismiss(String feedItemId) {
        if (StringUtils.hasText(feedItemId)) {
            markSeen(feedItemId);
        } else {
            database.getEntryDao().deleteAll();
        }
    }

    /** Keeps only the stored feed of the programs {@code programIds} (the member's programs). */
    public void saveProgramIds(List<String> programIds) {
        database.getEntryDao().deleteFeedsByIds(programIds);
    }

    /** The feed item {@code feedItemId} from the server, its contents translated when {@code translate}. */
    public Single<Feed> fetchFeed(String feedItemId, boolean translate) {
        return Single.<FeedResponse>create(emitter -> remoteSource.feedRequests.fetchFeedWithTranslation(feedItemId,
                        SessionStore.getSessionId(), SessionStore.getProgramId(), translate, emitter::onSuccess,
                        errorHandler(emitter)))
                .map(FeedApi::firstItem);
    }

    /** The content {@code contentId} from the server. */
    public Single<Feed> getFeed(String contentId) {
        return Single.create(emitter -> remoteSource.feedRequests.fetchContent(contentId, emitter::onSuccess,
                errorHandler(emitter)));
    }

    /** Loads the first page of the feed filter {@code filterType} and replaces the stored one with it. */
    public Completable sendResponseForItem(String filterType) {
        return fetchPage(filterType, null, null)
                .flatMapCompletable(feeds -> Completable.fromAction(() -> storeFirstPage(feeds, filterType, null)));
    }

    /** Loads the first page of the content channel {@code channelId} and replaces the stored one with it. */
    public Completable sendResponseForOptions(String channelId) {
        return fetchPage(null, channelId, null)
                .flatMapCompletable(feeds -> Completable.fromAction(() -> storeFirstPage(feeds, null, channelId)));
    }

    /** Loads the page of the feed filter {@code filterType} after the item {@code olderThanId} and stores it. */
    public Completable submitFeedbackForItem(String filterType, String olderThanId) {
        return fetchPage(filterType, null, olderThanId)
                .flatMapCompletable(feeds -> Completable.fromAction(() -> storeNextPage(feeds, filterType, null)));
    }

    /** Loads the page of the content channel {@code channelId} after the item {@code olderThanId} and stores it. */
    public Completable submitFeedbackForOptions(String channelId, String olderThanId) {
        return fetchPage(null, channelId, olderThanId)
                .flatMapCompletable(feeds -> Completable.fromAction(() -> storeNextPage(feeds, null, channelId)));
    }

    /** The page {@code page} of the program's resources (the feed of the "resources" filter). */
    public Single<FeedResponse> fetchAssistantData(int page) {
        return remoteSource.feedRequests.createFeedPager(page);
    }

    private Single<List<Feed>> fetchPage(String filterType, String channelId, String olderThanId) {
        String pageSize = String.valueOf(WeldaTraApplication.getInstance().getResources()
                .getInteger(R.integer.feed_per_page_size));
        return Single.<FeedResponse>create(emitter -> remoteSource.feedRequests.fetchFilteredFeed(
                        SessionStore.getSessionId(), SessionStore.getProgramId(), olderThanId, null, channelId,
                        filterType, pageSize, false, false, ViewUtils.getWidth(), emitter::onSuccess,
                        errorHandler(emitter)))
                .observeOn(Schedulers.io())
                .map(FeedApi::itemsOf);
    }

    /** An empty first page ends the load with {@link NoSuchElementException} (the list shows its empty state). */
    private void storeFirstPage(List<Feed> feeds, String filterType, String channelId) {
        // an empty first page leaves nothing stored either: the list's last item has gone (an unbookmarked post)
        database.getEntryDao().replaceFeedsForKeys(prepare(feeds, filterType, channelId), keyOf(filterType, channelId),
                channelId);
        if (feeds.isEmpty()) {
            throw new NoSuchElementException();
        }
    }

    private void storeNextPage(List<Feed> feeds, String filterType, String channelId) {
        database.getEntryDao().insertAll(prepare(feeds, filterType, channelId));
    }

    private static List<Feed> prepare(List<Feed> feeds, String filterType, String channelId) {
        String sessionId = SessionStore.getSessionId();
        String key = keyOf(filterType, channelId);
        for (Feed feed : feeds) {
            FeedHelper.prepareFeed(feed, true, key, channelId, sessionId);
        }
        return feeds;
    }

    /** The program's own feed (no filter, no channel) is kept under the program, where the feed pager reads it. */
    private static String keyOf(String filterType, String channelId) {
        return StringUtils.hasText(filterType) || StringUtils.hasText(channelId) ? filterType
                : SessionStore.getProgramIdentifier();
    }

    private static List<Feed> itemsOf(FeedResponse response) {
        if (!response.isValidFeedResponse()) {
            throw new NoSuchElementException();
        }
        return response.getFeedItems();
    }

    private static Feed firstItem(FeedResponse response) {
        List<Feed> feeds = itemsOf(response);
        if (feeds.isEmpty()) {
            throw new NoSuchElementException();
        }
        return feeds.get(0);
    }

    private static ApiErrorHandler errorHandler(SingleEmitter<?> emitter) {
        return new ApiErrorHandler() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                emitter.tryOnError(error);
            }
        };
    }
}
