package feed3;

import app.feed.cards.CardModel;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;

import conversion.ModelConverter;

import uk.b_2;
import uk.p_2;

import z3.d_2;

/**
 * The Feed repository is the contract of the repository implementation responsible for
 * bridging all the data operations for the feed.
 */
public interface FeedRepository extends FeedActions {
    d_2.b_2<Integer, CardModel> getPagedFeeds(String isPinned, String custom, ModelConverter converter);

    b_2 sendResponse(String feedItemId, String optionsIds);

    b_2 submitVote(String feedItemUuid);

    b_2 sendAction(String uuid, String url, AppConstants.ContentEvent inform);

    void markSeen(String feedItemId);

    b_2 subscribeToSource(String adoptBundle, String sourceId);

    d_2.b_2<Integer, CardModel> getFeedPager(String filters, String massFilters, ModelConverter modelConverter);

    b_2 submitAssistantAnswer(AppConstants.ContentAction action, String... vararg);

    b_2 dismissItem(String id);

    b_2 submitFeedback(String id, String selectedOptions, String feedbackText);

    p_2<AssistantDataPagedResponse> getAssistantData(int lastBatchNumber);
}
