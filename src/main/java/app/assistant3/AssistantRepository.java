package app.assistant3;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AssetButton;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import app.assistant4.AssistantBootStrapEntry;
import app.cache2.CachedAssistantMessage;
import app.cache2.CachedButton;
import app.core.SessionStore;
import app.dialog.SCTLCItemDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;

import androidx.paging.DataSource;

import com.weldatra.advodroid.AppConstants.ActionType;

public class AssistantRepository {

    public final AssistantRemoteSource remoteSource;

    public final ApplicationDataBase appDatabase;

    public final CacheApplicationDataBase cacheDatabase;

    @Inject
    public AssistantRepository(
        ApplicationDataBase appDatabase,
        AssistantRemoteSource remoteSource,
        CacheApplicationDataBase cacheDatabase
    ) {
        this.remoteSource = remoteSource;
        this.appDatabase = appDatabase;
        this.cacheDatabase = cacheDatabase;
    }

    public void saveDeeplinkRoutes(List<AssistantDeeplinkRoute> items) {
        appDatabase.getTagDao().replaceAll(items, SessionStore.getUserId());
    }

    public void saveEmptyInboxActions(List<AssistantEmptyInboxAction> items) {
        appDatabase.getUserDao().replaceAll(items, SessionStore.getAccountId());
    }

    public void saveMessages(List<AssistantMessageApiModel> messages, String action) {
        appDatabase.getTopicDao().replaceAll(messages, action);
    }

    public void cacheMessages(List<AssistantMessageApiModel> messages, boolean overwrite, String type) {
        List<CachedAssistantMessage> messagesList = new ArrayList<>();

        for (AssistantMessageApiModel message : messages) {
            messagesList.add(new CachedAssistantMessage(message, type));
        }

        cacheDatabase.getTypeCache().replaceMessages(messagesList, overwrite, type);
    }

    public Single<AssistantResponse> postAssistantRequest(String category, String page, String subtoken,
        String externalResultId, String params) {
        return remoteSource.fetchWithParams(category, page, subtoken, externalResultId, params);
    }

    public void saveAssetButtons(List<AssetButton> assets) {
        appDatabase.getPageDao().insertAll(assets);
    }

    public void cacheMessage(AssistantMessageApiModel message, String type) {
        CachedAssistantMessage cache = new CachedAssistantMessage(message, type);
        cacheDatabase.getTypeCache().insertMessages(cache);
    }

    public void removeCacheEntry(String cacheCategory) {
        cacheDatabase.scheduleInvalidateType(cacheCategory);
    }

    public Single<String> fetchSyncKey() {
        return appDatabase.getPageDao().fetchOne(SessionStore.getUserId());
    }

    public Single<AssistantAllCommandsResponse> fetchAllCommands(String url) {
        return remoteSource.fetchCommands(url);
    }

    public Single<AssistantLandingCardDataResponse> fetchLandingCards(String url,
        Map<String, String> params) {
        return remoteSource.fetchLandingCard(url, params);
    }

    public Single<AssistantListResponse> fetchAssistantLists(String url, Map<String, String> body) {
        return remoteSource.fetchAssistantList(url, body);
    }

    public Single<AssistantServicesResponse> fetchServices(String url) {
        return remoteSource.fetchServices(url);
    }

    public <T> Single<T> fetchGeneric(String endPoint, Class<T> toType, Map<String, String> body) {
        return remoteSource.fetchTyped(endPoint, toType, body);
    }

    public Single<AssistantListResponse> fetchDefaultList() {
        return remoteSource.fetchInbox();
    }

    public Single<AssistantActions> getActions(String type) {
        return appDatabase.getEntryDao().fetchOne(type, SessionStore.getUserId());
    }

    public LiveData<List<AssistantActions>> observeActions() {
        return appDatabase.getEntryDao().observeAll();
    }

    public LiveData<List<ApiButtonModel>> observeButtons() {
        return cacheDatabase.getPrimaryDao().observeAll();
    }

    public LiveData<List<AssistantBootStrapEntry>> observeBootStrapItems() {
        return appDatabase.getMediaDao().observeAll();
    }

    public Single<List<AssistantBootStrapEntry>> fetchBootStrapItems(String type) {
        return appDatabase.getMediaDao().fetchAll(type);
    }

    public DataSource<Integer, AssistantMessageApiModel> getMessageSource(
        ActionType member) {
        return cacheDatabase.getTypeCache().fetchMessages(member.name());
    }

    public Single<ApiButtonModel> fetchButton(String date) {
        return cacheDatabase.getPrimaryDao().fetchOne(date);
    }

    public LiveData<List<AssistantDeeplinkRoute>> observeDeeplinkRoutes() {
        return appDatabase.getTagDao().observeAll();
    }

    public Single<List<AssistantEmptyInboxAction>> fetchEmptyInboxActions(String userId) {
        return appDatabase.getUserDao().fetchAll(userId);
    }

    public Single<AssistantListResponse> fetchAlternateList() {
        return remoteSource.fetchDefaultList();
    }

    public Single<PollButtonAssetResponse> fetchPollButtonAssets(AssistantActions action,
        Map<String, String> apiQueryParams) {
        return remoteSource.pollButtonAssets(action, apiQueryParams);
    }

    public Single<AssistantResponse> fetchResponse(String path) {
        return remoteSource.fetchResponse(path);
    }

    public LiveData<List<SCTLCItemDataModel>> observeMessages(String type, String synckey, String pagekey,
        Integer pageSize) {
        return appDatabase.getTopicDao().observeFiltered(type, synckey, pagekey, pageSize);
    }

    public Single<CounterResponse> fetchCounter(String path) {
        return remoteSource.fetchCounter(path);
    }

    public void removeMessage(String id) {
        cacheDatabase.getTypeCache().deleteMessage(id);
    }

    public void saveActions(List<AssistantActions> assistantActions) {
        appDatabase.getEntryDao().replaceAll(assistantActions, SessionStore.getUserId());
    }

    public void saveBootStrapItems(List<AssistantBootStrapItem> items) {
        appDatabase.getMediaDao().replaceAll(items, SessionStore.getUserId());
    }

    public void saveButtons(List<ApiButtonModel> buttons, boolean overwrite) {
        List<CachedButton> buttonList = new ArrayList<>();

        for (ApiButtonModel button : buttons) {
            buttonList.add(new CachedButton(button));
        }

        cacheDatabase.getPrimaryDao().replaceAll(buttonList, overwrite);
    }
}
