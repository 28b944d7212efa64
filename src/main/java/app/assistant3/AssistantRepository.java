/*
 * Sits between the assistant screens and their data, combining AssistantRemoteSource with two
 * local databases, appDatabase and cacheDatabase. Network reads are passed through to the remote
 * source as Singles, one-shot local reads also come back as Singles, and live views of stored data
 * come back as LiveData. Save methods write API models to appDatabase, while cache methods first
 * wrap each model in a cache entity and then write to cacheDatabase. Several saves and reads are
 * scoped by SessionStore.getProgramId(), which is read at the moment of each call, so rows land
 * under whatever program is current then.
 */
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

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import paging.PagedSourceFactory;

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

    /**
     * Routes are stored under the current program id, while observeDeeplinkRoutes passes no
     * program id when reading them back.
     */
    public void saveDeeplinkRoutes(List<AssistantDeeplinkRoute> items) {
        appDatabase.getDeepLinkReduxDao().saveRoutes(items, SessionStore.getProgramId());
    }

    /**
     * Saved under the program id, whereas fetchEmptyInboxActions looks the actions up by a
     * caller-supplied user id.
     */
    public void saveEmptyInboxActions(List<AssistantEmptyInboxAction> items) {
        appDatabase.getEmptyInboxReduxInterface().saveEmptyInbox(items, SessionStore.getProgramId());
    }

    /**
     * The action string goes to the DAO as given alongside the messages; unlike the other saves,
     * no program id is passed.
     */
    public void saveMessages(List<AssistantMessageApiModel> messages, String action) {
        appDatabase.getAssistantTLCDAO().saveTlcResponse(messages, action);
    }

    /**
     * Wraps each message in a CachedAssistantMessage tagged with type, then writes them all in one
     * updateItems call with overwrite forwarded unchanged; an empty list still reaches
     * updateItems, with no items.
     */
    public void cacheMessages(List<AssistantMessageApiModel> messages, boolean overwrite, String type) {
        List<CachedAssistantMessage> messagesList = new ArrayList<>();

        for (AssistantMessageApiModel message : messages) {
            messagesList.add(new CachedAssistantMessage(message, type));
        }

        cacheDatabase.getTypeCache().updateItems(messagesList, overwrite, type);
    }

    /**
     * Pass-through; the search is sent only when the returned Single is subscribed.
     */
    public Single<AssistantResponse> postAssistantRequest(String endpoint, String verb, String payload,
        String searchContext, String query) {
        return remoteSource.fetchWithParams(endpoint, verb, payload, searchContext, query);
    }

    public void saveAssetButtons(List<AssetButton> assets) {
        appDatabase.getPollButtonAssistantDao().saveButtons(assets);
    }

    /**
     * Single-item counterpart of cacheMessages; it inserts one entry and takes no overwrite flag.
     */
    public void cacheMessage(AssistantMessageApiModel message, String type) {
        CachedAssistantMessage cache = new CachedAssistantMessage(message, type);
        cacheDatabase.getTypeCache().insert(cache);
    }

    /**
     * Unlike removeMessage, this goes through the database's scheduleInvalidateType rather than a
     * type-cache DAO call.
     */
    public void removeCacheEntry(String cacheCategory) {
        cacheDatabase.scheduleInvalidateType(cacheCategory);
    }

    /**
     * The key comes from the poll-button DAO's flowButtons for the current program.
     */
    public Single<String> fetchSyncKey() {
        return appDatabase.getPollButtonAssistantDao().flowButtons(SessionStore.getProgramId());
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

    /**
     * Returns remoteSource.fetchInbox, the getIntegrations request; fetchAlternateList returns
     * remoteSource.fetchDefaultList, the getInbox request.
     */
    public Single<AssistantListResponse> fetchDefaultList() {
        return remoteSource.fetchInbox();
    }

    public Single<AssistantActions> getActions(String type) {
        return appDatabase.getBootstrapReduxDao().flowAction(type, SessionStore.getProgramId());
    }

    /**
     * Unlike getActions, this passes no type or program id.
     */
    public LiveData<List<AssistantActions>> observeActions() {
        return appDatabase.getBootstrapReduxDao().observeActions();
    }

    public LiveData<List<ApiButtonModel>> observeButtons() {
        return cacheDatabase.getPrimaryDao().observeButtons();
    }

    public LiveData<List<AssistantBootStrapEntry>> observeBootStrapItems() {
        return appDatabase.getMetaDao().observeBootStrap();
    }

    public Single<List<AssistantBootStrapEntry>> fetchBootStrapItems(String type) {
        return appDatabase.getMetaDao().flowBootStrap(type);
    }

    public PagedSourceFactory<Integer, AssistantMessageApiModel> getMessageSource(
        ActionType member) {
        // a new source of the cached list on each (re)load
        return new PagedSourceFactory<Integer, AssistantMessageApiModel>() {
            @NonNull
            @Override
            public DataSource<Integer, AssistantMessageApiModel> create() {
                // member.name() is the enum constant's declared name, so a constant FOO becomes
                // the string "FOO"; that string is the type key handed to fetchMessage, the same
                // kind of key cacheMessages tags rows with.
                return cacheDatabase.getTypeCache().fetchMessage(member.name());
            }
        };
    }

    /**
     * The button is looked up by the date string exactly as given.
     */
    public Single<ApiButtonModel> fetchButton(String date) {
        return cacheDatabase.getPrimaryDao().fetchButton(date);
    }

    public LiveData<List<AssistantDeeplinkRoute>> observeDeeplinkRoutes() {
        return appDatabase.getDeepLinkReduxDao().observeRoutes();
    }

    public Single<List<AssistantEmptyInboxAction>> fetchEmptyInboxActions(String userId) {
        return appDatabase.getEmptyInboxReduxInterface().flowEmptyInbox(userId);
    }

    public Single<AssistantListResponse> fetchAlternateList() {
        return remoteSource.fetchDefaultList();
    }

    /**
     * A null action is passed straight through, and the resulting Single then fails with
     * IllegalArgumentException.
     */
    public Single<PollButtonAssetResponse> fetchPollButtonAssets(AssistantActions action,
        Map<String, String> apiQueryParams) {
        return remoteSource.pollButtonAssets(action, apiQueryParams);
    }

    public Single<AssistantResponse> fetchResponse(String path) {
        return remoteSource.fetchResponse(path);
    }

    /**
     * Sync key, page key and page size go to the DAO unchecked; this class does no paging itself.
     */
    public LiveData<List<SCTLCItemDataModel>> observeMessages(String type, String synckey, String pagekey,
        Integer pageSize) {
        return appDatabase.getAssistantTLCDAO().observeTlcChannel(type, synckey, pagekey, pageSize);
    }

    public Single<CounterResponse> fetchCounter(String path) {
        return remoteSource.fetchCounter(path);
    }

    /**
     * Deletes by id from the type cache; removeCacheEntry works on a whole cache category instead.
     */
    public void removeMessage(String id) {
        cacheDatabase.getTypeCache().deleteCachedList(id);
    }

    public void saveActions(List<AssistantActions> assistantActions) {
        appDatabase.getBootstrapReduxDao().saveActions(assistantActions, SessionStore.getProgramId());
    }

    public void saveBootStrapItems(List<AssistantBootStrapItem> items) {
        appDatabase.getMetaDao().saveBootStrap(items, SessionStore.getProgramId());
    }

    /**
     * Each API button becomes a CachedButton before one replaceAll call; overwrite is forwarded as
     * given, so what it does is left to the DAO.
     */
    public void saveButtons(List<ApiButtonModel> buttons, boolean overwrite) {
        List<CachedButton> buttonList = new ArrayList<>();

        for (ApiButtonModel button : buttons) {
            buttonList.add(new CachedButton(button));
        }

        cacheDatabase.getPrimaryDao().replaceAll(buttonList, overwrite);
    }
}
