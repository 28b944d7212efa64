/*
 * Declares the assistant data operations that callers use. Fetches and saves are returned as
 * RxJava Single or Completable values, and changing stored data is exposed as LiveData streams.
 * Paged reads take a page number, plus a map of extra query parameters in the same
 * String-to-String form that getUpdatedSinceParams produces.
 */
package assistant;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AssetButton;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapRedux;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;

import app.assistant4.AssistantBootStrapEntry;
import app.assistant.model.AssistantCard;
import app.assistant.model.BaseCard;
import app.assistant.model.LandingCard;
import app.assistant.model.PollOption;
import app.assistant.model2.AssistantMessage;
import app.dialog.SCTLCItemDataModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import paging.PagedSourceFactory;

import java.util.List;
import java.util.Map;

public interface AssistantRepository {

    Completable deleteItem(String id);

    void clearCacheFor(String key);

    LiveData<List<PollOption>> getLiveIcons();

    LiveData<List<AssistantActions>> getLiveActions();

    Completable saveAssetButtons(List<AssetButton> assets);

    /**
     * The overrides map carries extra query parameters for this request, keyed by parameter name.
     */
    Single<PollButtonAssetResponse> getPollButtonAsset(AssistantActions assistantAction, Map<String, String> overrides);

    Single<CounterResponse> getCounter(String uri);

    /**
     * The card supplies the request key, and implementations may update the card's item count from
     * the response.
     */
    Single<List<BaseCard>> getMessages(LandingCard card, Map<String, String> overrides);

    Single<List<LandingCard>> getMessageItems(String key);

    /**
     * Emits query parameters for an incremental fetch; the map is empty when there is no stored
     * sync time to build them from.
     */
    Single<Map<String, String>> getUpdatedSinceParams();

    LiveData<List<SCTLCItemDataModel>> getLiveItems(String format, String location, String sheet, Integer count);

    Single<AssistantActions> getActions(String assetId);

    Single<List<AssistantMessage>> getItems(String type);

    Single<AssistantListResponse> getInboxResponse();

    Single<List<AssistantMessage>> getSearchResults(String endpoint, String verb, String payload, String searchContext, String query);

    LiveData<List<AssistantDeeplinkRoute>> getLiveDeeplinkRoutes();

    LiveData<List<AssistantBootStrapEntry>> getLiveDataRoutes();

    Single<ApiButtonModel> getButton(String id);

    /**
     * count is the page to load, not a page size; implementations may write it into the overrides
     * map, so a map shared between calls is changed.
     */
    Single<AssistantDataPagedResponse> getPagedItems(String key, int count, Map<String, String> overrides);

    Completable clearItems(String topicKey);

    Single<AssistantDataPagedResponse> getServicesPage(String assistantDataUrl, int currentPage);

    /**
     * Completes once the freshly fetched list has been stored under topicKey.
     */
    Completable refreshInbox(String topicKey);

    PagedSourceFactory<Integer, AssistantCard> getPagedSource(AppConstants.ActionType actionType);

    <BaseDataResponse> Single<BaseDataResponse> fetchTyped(String key, String id, Class<BaseDataResponse> type, Map<String, String> overrides, int currentPage);

    /**
     * The second argument is the key the message is cached under.
     */
    Completable saveMessage(AssistantMessageApiModel message, String assistantLandingActionUrl);

    Single<List<BaseCard>> getMessagesByType(AssistantSectionType assistantSectionType, String message, Map<String, String> overrides);

    /**
     * Stores each section of a bootstrap payload and completes only after all of them have been
     * stored.
     */
    Completable saveBootstrap(AssistantBootStrapRedux redux);
}
