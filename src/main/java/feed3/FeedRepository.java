/*
 * Declares the feed data contract on top of FeedActions. The two paged queries take a
 * ModelConverter and return an Integer-keyed DataSource.Factory of CardModel pages for Android
 * Paging. Each write returns an RxJava Completable, and the assistant query returns a Single,
 * which callers subscribe to for the result.
 */
package feed3;

import app.feed.cards.CardModel;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;

import conversion.ModelConverter;

import androidx.paging.DataSource;

import com.weldatra.advodroid.api.model.feed.Feed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The Feed repository is the contract of the repository implementation responsible for
 * bridging all the data operations for the feed.
 */
public interface FeedRepository extends FeedActions {
    DataSource.Factory<Integer, CardModel> getPagedFeeds(String isPinned, String custom, ModelConverter converter);

    Completable sendResponse(String feedItemId, String optionsIds);

    Completable submitVote(String feedItemUuid);

    Completable sendAction(String uuid, String url, AppConstants.ContentEvent inform);

    /**
     * Returns void, so unlike the other writes, callers get no completion or error signal to
     * observe.
     */
    void markSeen(String feedItemId);

    /** Stores the feed in the cache database. */
    Completable saveFeed(Feed feed);

    Completable subscribeToSource(String adoptBundle, String sourceId);

    DataSource.Factory<Integer, CardModel> getFeedPager(String filters, String massFilters, ModelConverter modelConverter);

    /**
     * Takes any number of string arguments after the action, and the interface does not say how
     * many are needed.
     */
    Completable submitAssistantAnswer(AppConstants.ContentAction action, String... vararg);

    Completable dismissItem(String id);

    Completable submitFeedback(String id, String selectedOptions, String feedbackText);

    Single<AssistantDataPagedResponse> getAssistantData(int lastBatchNumber);
}
