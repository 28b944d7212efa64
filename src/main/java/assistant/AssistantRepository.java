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

import reactive.Pager2;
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

    Pager2<PollButtonAssetResponse> getPollButtonAsset(AssistantActions assistantAction, Map<String, String> overrides);

    Pager2<CounterResponse> getCounter(String uri);

    Pager2<List<BaseCard>> getMessages(LandingCard card, Map<String, String> overrides);

    Pager2<List<LandingCard>> getMessageItems(String key);

    Pager2<Map<String, String>> getUpdatedSinceParams();

    LiveData<List<SCTLCItemDataModel>> getLiveItems(String format, String location, String sheet, Integer count);

    Pager2<AssistantActions> getActions(String assetId);

    Pager2<List<AssistantMessage>> getItems(String type);

    Pager2<AssistantListResponse> getInboxResponse();

    Pager2<List<AssistantMessage>> getSearchResults(String location, String id, String extra, String identifier, String format);

    LiveData<List<AssistantDeeplinkRoute>> getLiveDeeplinkRoutes();

    LiveData<List<AssistantBootStrapEntry>> getLiveDataRoutes();

    Pager2<ApiButtonModel> getButton(String id);

    Pager2<AssistantDataPagedResponse> getPagedItems(String key, int count, Map<String, String> overrides);

    Completable clearItems(String topicKey);

    Pager2<AssistantDataPagedResponse> getServicesPage(String assistantDataUrl, int currentPage);

    Completable refreshInbox(String topicKey);

    PagedSourceFactory<Integer, AssistantCard> getPagedSource(AppConstants.ActionType actionType);

    <BaseDataResponse> Pager2<BaseDataResponse> fetchTyped(String key, String id, Class<BaseDataResponse> type, Map<String, String> overrides, int currentPage);

    Completable saveMessage(AssistantMessageApiModel message, String assistantLandingActionUrl);

    Pager2<List<BaseCard>> getMessagesByType(AssistantSectionType assistantSectionType, String message, Map<String, String> overrides);

    Completable saveBootstrap(AssistantBootStrapRedux redux);
}
