/*
 * Implements the assistant repository on top of an injected service that has the same simple name
 * but lives in another package, adding threading, model mapping and caching around its calls. Most
 * fetches run on the IO scheduler, and many deliver their results on the main thread, where
 * mappers built in the constructor turn API models into cards, icons and paged data. Some reads
 * also write. clearItems saves the command buttons it fetches, fetchTyped caches the messages it
 * gets, and getInboxResponse fills an empty inbox with fallback items loaded synchronously.
 * saveBootstrap merges one Completable per payload section into a single result.
 */
package assistant;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import androidx.room.rxjava3.EmptyResultSetException;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AssetButton;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantAssets;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapRedux;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.advodroid.assistantredux.AssistantSourceType;


import app.assistant4.AssistantBootStrapEntry;
import app.assistant.model.AssistantCard;
import app.assistant.model.BaseCard;
import app.assistant.model.LandingCard;
import app.assistant.model.PollOption;
import app.assistant.model2.AssistantMessage;
import app.core.LandingAssets;
import app.core.SessionStore;
import app.dialog.SCTLCItemDataModel;
import app.feature.DateFormatter;

import mapper.DataMapper;
import mapper.IconMapper;
import mapper.ItemMapper;
import mapper.ListMapper;
import mapper.PagedMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.functions.Function;

import schedulers.IoScheduler;

import text.StringUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Completable;

import mainthread.MainThreadScheduler;

import logging.Logger;

import paging.PagedSourceFactory;

public class AssistantRepositoryImpl implements AssistantRepository {
    /**
     * The data source that nearly every operation here delegates to; only the asset step of
     * saveBootstrap goes elsewhere.
     */
    public final app.assistant3.AssistantRepository service;
    public final ListMapper listMapper;
    public final DataMapper dataMapper;
    public final PagedMapper pagedMapper;
    public final ItemMapper itemMapper;
    public final IconMapper iconMapper;

    @Inject
    public AssistantRepositoryImpl(app.assistant3.AssistantRepository repository) {
        this.service = repository;
        // The mappers are created here rather than injected, so each repository instance owns its
        // own set.
        listMapper = new ListMapper();
        dataMapper = new DataMapper();
        pagedMapper = new PagedMapper();
        itemMapper = new ItemMapper();
        iconMapper = new IconMapper();
    }


    @Override
    public Completable deleteItem(String id) {
        // The removal runs on the IO scheduler when subscribed, and completion is delivered on the
        // main thread.
        return Completable.fromAction(() -> this.dismissItem(id)).subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread());
    }

    @Override
    public void clearCacheFor(String key) {
        service.removeCacheEntry(key);
    }

    @Override
    public LiveData<List<PollOption>> getLiveIcons() {
        // The icon list is rebuilt by iconMapper each time the observed button list changes;
        // Transformations.map runs that mapping on the main thread.
        return Transformations.map(service.observeButtons(), iconMapper::mapIcons);
    }

    @Override
    public LiveData<List<AssistantActions>> getLiveActions() {
        return service.observeActions();
    }

    @Override
    public Completable saveAssetButtons(List<AssetButton> assets) {
        // No scheduler is set here, so the save runs on the thread that subscribes.
        return Completable.fromAction(() -> this.saveAssetButtons2(assets));
    }

    @Override
    public Single<PollButtonAssetResponse> getPollButtonAsset(AssistantActions assistantAction, Map<String, String> overrides) {
        return service.fetchPollButtonAssets(assistantAction, overrides);
    }

    @Override
    public Single<CounterResponse> getCounter(String uri) {
        return service.fetchCounter(uri);
    }

    @Override
    public Single<List<BaseCard>> getMessages(LandingCard card, Map<String, String> overrides) {
        // The card's header is the request key. updatePageCount runs after observeOn, so it
        // changes the card on the main thread before the response is mapped to cards.
        return service.fetchLandingCards(card.header, overrides)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSuccess(response -> updatePageCount(card, response))
                .map(response -> mapLandingCards(card, response));
    }

    /**
     * The card's count is changed only when the response carries both meta and page data;
     * otherwise it keeps its previous value.
     */
    public static void updatePageCount(LandingCard card, AssistantLandingCardDataResponse response) {
        if (response.meta != null && response.meta.getPage() != null) {
            card.itemCount.set(response.meta.getPage().getTotalItemCount());
        }
    }

    /**
     * Cards are built according to the requesting card's own type, so one response can map
     * differently for different cards.
     */
    private List mapLandingCards(LandingCard baseCard, AssistantLandingCardDataResponse
            assistantLandingCardDataResponse) {
        return dataMapper.mapCards(assistantLandingCardDataResponse.data,
                baseCard.cardType);
    }

    private List mapLandingCardsByType(AssistantSectionType sectionType, AssistantLandingCardDataResponse assistantLandingCardDataResponse) {
        return dataMapper.mapCards(assistantLandingCardDataResponse.data, sectionType);
    }

    @Override
    public Single<List<LandingCard>> getMessageItems(String key) {
        return service.fetchBootStrapItems(key).map(listMapper::mapBootStrapItems);
    }

    @Override
    public Single<Map<String, String>> getUpdatedSinceParams() {
        // A missing sync key becomes an empty string, which produces an empty map. Any other
        // failure from fetchSyncKey reaches the subscriber unchanged.
        return service.fetchSyncKey()
                .onErrorResumeNext(AssistantRepositoryImpl::mapLoginError)
                .flatMap(AssistantRepositoryImpl::fetchUpdatedSinceSingle);
    }

    // A missing sync key is treated as an empty one
    public static Single<String> mapLoginError(Throwable error) {
        // Room's RxJava Single signals EmptyResultSetException when its query finds no row.
        if (error instanceof EmptyResultSetException) {
            return Single.just("");
        }
        return Single.error(error);
    }

    public static Single<Map<String, String>> fetchUpdatedSinceSingle(String syncKey) {
        // Single.create defers building the map until subscription.
        return Single.create(emitter -> fetchUpdatedSince(syncKey, emitter));
    }

    // Requests only what changed after the last sync time
    public static void fetchUpdatedSince(String syncKey, SingleEmitter<Map<String, String>> emitter) {
        Map<String, String> overrides = new HashMap<>();
        // An empty or null key leaves the map empty, so no updated_since parameter is sent.
        if (!StringUtils.isEmpty(syncKey)) {
            Date date = DateFormatter.parseUtcMillis(syncKey);
            // One millisecond is added so the bound starts just after the stored time. For
            // example, a stored time of 10:15:30.250 becomes 10:15:30.251, formatted with a
            // literal Z suffix.
            date = new Date(date.getTime() + 1);
            String updatedSince = DateFormatter.format(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            overrides.put("updated_since", updatedSince);
        }
        // Skips emission when the subscriber has already disposed.
        if (!emitter.isDisposed()) {
            emitter.onSuccess(overrides);
        }
    }

    private void dismissItem(String id) {
        service.removeMessage(id);
    }

    private void handleSearchCommands(AssistantAllCommandsResponse response) {
        // Only a non-null empty list is skipped; any other value, null included, is passed on to
        // be saved.
        if (response.items != null && response.items.isEmpty()) {
            Logger.log("AssistantSearchCommands Empty");
        } else {
            // The save runs on its own subscription, flagged as coming from a command, so
            // clearItems completes without waiting for it.
            saveButtonsAsync(response.items, true).subscribe();
        }
    }

    private void saveActions(List<AssistantActions> actions) {
        service.saveActions(actions);
    }

    public static void clearCache(List<AssistantAssets> assistantAssets) {
        // Hands the assets to LandingAssets rather than to the service; saveAssetsAsync calls this
        // during bootstrap.
        LandingAssets.applyAssistantAssets(assistantAssets);
    }

    private void saveBootStrapItems(List<AssistantBootStrapItem> items) {
        service.saveBootStrapItems(items);
    }

    private void saveButtons(List<ApiButtonModel> buttons, boolean fromCommand) {
        service.saveButtons(buttons, fromCommand);
    }

    private void saveDeeplinkRoutes(List<AssistantDeeplinkRoute> routes) {
        service.saveDeeplinkRoutes(routes);
    }

    private void saveEmptyInboxActions(List<AssistantEmptyInboxAction> inbox) {
        service.saveEmptyInboxActions(inbox);
    }

    private void saveMessages(List<AssistantMessageApiModel> data, boolean paged, String type) {
        service.cacheMessages(data, paged, type);
    }

    public static List<AssistantMessage> extractItems(String type, AssistantResponse response) {
        // The type string selects which items to take from the response; getSearchResults passes
        // its search context here.
        return response.items(type);
    }

    private void saveAssetButtons2(List<AssetButton> assetButtons) {
        service.saveAssetButtons(assetButtons);
    }

    private void saveItems(AssistantListResponse response, String key) {
        service.saveMessages(response.data, key);
    }

    private Completable loadItemsAsync(String key, AssistantListResponse response) {
        // The list is stored under key on the IO scheduler; refreshInbox waits on this before
        // completing.
        return Completable.fromAction(() -> this.saveItems(response, key)).subscribeOn(IoScheduler.io());
    }

    @Override
    public Completable saveBootstrap(AssistantBootStrapRedux redux) {
        // All five actions run one after another on the IO scheduler, because none sets its own
        // scheduler. The first error ends the merged Completable, skips any sections not yet run,
        // and is logged.
        return Completable.mergeArray(
                this.saveActionsAsync(redux.actions),
                this.saveDeeplinkRoutesAsync(redux.deeplinkRoutes),
                this.saveBootstrapItemsAsync(redux.assistantBootstrap),
                this.saveAssetsAsync(redux.assets),
                this.saveEmptyInboxActionsAsync(redux.emptyInboxActions)
        ).subscribeOn(IoScheduler.io()).doOnError(Logger::logError);
    }

    /**
     * Like its siblings below, this wraps a single save without choosing a thread, leaving that to
     * saveBootstrap.
     */
    public final Completable saveActionsAsync(List<AssistantActions> actions) {
        return Completable.fromAction(() -> this.saveActions(actions));
    }

    public final Completable saveAssetsAsync(List<AssistantAssets> assets) {
        return Completable.fromAction(() -> clearCache(assets));
    }

    public final Completable saveBootstrapItemsAsync(List<AssistantBootStrapItem> items) {
        return Completable.fromAction(() -> this.saveBootStrapItems(items));
    }

    public final Completable saveButtonsAsync(List<ApiButtonModel> buttons, boolean fromCommand) {
        // Unlike the bootstrap wrappers, this sets its own IO scheduler because
        // handleSearchCommands subscribes to it directly, after clearItems has moved to the main
        // thread.
        return Completable.fromAction(() -> this.saveButtons(buttons, fromCommand)).subscribeOn(IoScheduler.io());
    }

    public final Completable saveDeeplinkRoutesAsync(List<AssistantDeeplinkRoute> routes) {
        return Completable.fromAction(() -> this.saveDeeplinkRoutes(routes));
    }

    public final Completable saveEmptyInboxActionsAsync(List<AssistantEmptyInboxAction> inbox) {
        return Completable.fromAction(() -> this.saveEmptyInboxActions(inbox));
    }

    public Completable saveMessagesAsync(List<AssistantMessageApiModel> data, boolean paged, String type) {
        // Sets its own IO scheduler because handleCommandResponse subscribes to it directly from a
        // success callback.
        return Completable.fromAction(() -> this.saveMessages(data, paged, type)).subscribeOn(IoScheduler.io());
    }

    @Override
    public LiveData<List<SCTLCItemDataModel>> getLiveItems(String format, String location, String sheet, Integer count) {
        return service.observeMessages(format, location, sheet, count);
    }

    @Override
    public Single<AssistantActions> getActions(String assetId) {
        return service.getActions(assetId);
    }

    @Override
    public Single<List<AssistantMessage>> getItems(String type) {
        // Only the mapping is moved to the IO scheduler; the fetch itself starts on the thread
        // that subscribes.
        return service.fetchResponse(type).observeOn(IoScheduler.io()).map(AssistantResponse::items);
    }

    @Override
    public Single<AssistantListResponse> getInboxResponse() {
        // attachEmptyInbox runs on the IO thread here, which matters because it may block while
        // loading fallback inbox items.
        return service.fetchAlternateList().subscribeOn(IoScheduler.io()).doOnSuccess(this::attachEmptyInbox);
    }

    @Override
    public Single<List<AssistantMessage>> getSearchResults(String endpoint, String verb, String payload, String searchContext, String query) {
        // The search context also serves as the item type used to extract results from the
        // response.
        return service.postAssistantRequest(endpoint, verb, payload, searchContext, query)
                .observeOn(IoScheduler.io())
                .map(response -> extractItems(searchContext, response));
    }

    @Override
    public LiveData<List<AssistantDeeplinkRoute>> getLiveDeeplinkRoutes() {
        return service.observeDeeplinkRoutes();
    }

    @Override
    public LiveData<List<AssistantBootStrapEntry>> getLiveDataRoutes() {
        return service.observeBootStrapItems();
    }

    @Override
    public Single<ApiButtonModel> getButton(String id) {
        return service.fetchButton(id);
    }

    @Override
    public Single<AssistantDataPagedResponse> getPagedItems(String key, int count, Map<String, String> overrides) {
        // The caller's map is changed in place; for example, count 3 adds "page" = "3". A null map
        // sends no page parameter.
        if (overrides != null) {
            overrides.put("page", "" + count);
        }
        // doOnError sits before observeOn, so failures are logged before the switch to the main
        // thread, while the mapping runs on the main thread.
        return service.fetchAssistantLists(key, overrides)
                .doOnError(Logger::logError)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .map(this::toPagedData);
    }

    private AssistantDataPagedResponse toPagedData(AssistantListResponse response) {
        // response.meta is passed through unchanged, so paging information survives the mapping.
        return new AssistantDataPagedResponse(itemMapper.mapMessages(response.data), response.meta);
    }

    @Override
    public Completable clearItems(String topicKey) {
        // Fetches all commands for topicKey and handles them on the main thread. ignoreElement
        // turns success into plain completion, so callers receive no data.
        return service.fetchAllCommands(topicKey)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnError(Logger::logError)
                .doOnSuccess(this::handleSearchCommands)
                .ignoreElement();
    }

    @Override
    public Single<AssistantDataPagedResponse> getServicesPage(String assistantDataUrl, int currentPage) {
        return service.fetchServices(assistantDataUrl)
                .doOnError(Logger::logError)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .map(this::toServicesPage);
    }

    private AssistantDataPagedResponse toServicesPage(AssistantServicesResponse response) {
        // The source type is read from response.data.subject.type, so both data and subject must
        // be present for the mapping to succeed.
        return new AssistantDataPagedResponse(pagedMapper.mapServices(response.data,
                AssistantSourceType.fromKey(response.data.subject.type)), response.meta);
    }

    private void attachEmptyInbox(AssistantListResponse response) {
        // Null or empty data leaves the response untouched.
        if (response.data == null || response.data.isEmpty()) {
            return;
        }
        // Only the first item is examined. If its subject has an empty inbox list, fallback items
        // are added and withEmptyInbox is set to true; if the subject is missing or has items, the
        // flag is set to false.
        AssistantMessageApiModel item = response.data.get(0);
        if (item.subject != null && item.subject.inboxItems.isEmpty()) {
            item.subject.inboxItems.addAll(buildEmptyInboxItems());
            item.withEmptyInbox = true;
        } else {
            item.withEmptyInbox = false;
        }
    }

    public List<AssistantInboxItem> buildEmptyInboxItems() {
        List<AssistantInboxItem> inboxItems = new ArrayList<>();
        // blockingGet holds the calling thread until the actions arrive; the program id from
        // SessionStore selects which actions are loaded.
        List<AssistantEmptyInboxAction> actions = service.fetchEmptyInboxActions(SessionStore.getProgramId()).subscribeOn(IoScheduler.io()).blockingGet();
        if (actions.isEmpty()) {
            return inboxItems;
        }
        for (AssistantEmptyInboxAction action : actions) {
            AssistantInboxItem inboxItem = new AssistantInboxItem();
            inboxItem.action = action.getAction();
            inboxItem.buttonImageUrl = action.getIcon();
            inboxItem.inboxItemText = action.getTitle();
            inboxItem.attribution = action.getDescription();
            // The identifier joins the program id and the title with no separator; for example,
            // program 42 with title Help gives 42Help.
            inboxItem.identifier = action.getProgramId() + action.getTitle();
            inboxItems.add(inboxItem);
        }
        return inboxItems;
    }

    @Override
    public Completable refreshInbox(String topicKey) {
        // The default list is fetched and then stored under topicKey; the Completable finishes
        // only after the store completes.
        return service.fetchDefaultList().flatMapCompletable(response -> this.loadItemsAsync(topicKey, response));
    }

    @Override
    public PagedSourceFactory<Integer, AssistantCard> getPagedSource(AppConstants.ActionType actionType) {
        // Each page the source loads is converted from API models to cards by itemMapper; the
        // factory's map takes RxJava's older Function type.
        return service.getMessageSource(actionType).map(new Function<List<AssistantMessageApiModel>, List<AssistantCard>>() {
            @Override
            public List<AssistantCard> apply(List<AssistantMessageApiModel> input) {
                return itemMapper.mapMessages(input);
            }
        });
    }

    private void handleCommandResponse(int page, String key, Object response) {
        Logger.log("response");
        if (response instanceof AssistantListResponse) {
            // page == 1 is passed as the paged flag, so only a first-page result is saved with it
            // set.
            saveMessagesAsync(((AssistantListResponse) response).data, page == 1, key).subscribe();
        } else if (response instanceof AssistantItemResponse) {
            // A single-item response is wrapped in a one-element list so it is cached the same way
            // as a list.
            saveMessagesAsync(java.util.Arrays.asList(((AssistantItemResponse) response).data), page == 1, key).subscribe();
        } else {
            // Thrown inside doOnSuccess, this turns fetchTyped's Single into an error instead of a
            // success.
            throw (new ClassCastException("cant cast assistant BaseDataResponse"));
        }
    }

    @Override
    public <BaseDataResponse> Single<BaseDataResponse> fetchTyped(String key, String id, Class<BaseDataResponse> type, Map<String, String> overrides, int currentPage) {
        // id selects what the service fetches, while key and currentPage are used only when
        // caching the result.
        return service.fetchGeneric(id, type, overrides)
                .subscribeOn(IoScheduler.io())
                .doOnSuccess(response -> handleCommandResponse(currentPage, key, response));
    }

    @Override
    public Completable saveMessage(AssistantMessageApiModel message, String listKey) {
        // The message is cached under listKey on the IO scheduler.
        return Completable.fromAction(() -> this.saveMessage2(message, listKey)).subscribeOn(IoScheduler.io());
    }

    @Override
    public Single<List<BaseCard>> getMessagesByType(AssistantSectionType assistantSectionType, String message, Map<String, String> overrides) {
        // Works like getMessages, but takes the request key and section type directly and updates
        // no card count.
        return service.fetchLandingCards(message, overrides)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .map(landingCardsResponse -> mapLandingCardsByType(assistantSectionType, landingCardsResponse));
    }

    private void saveMessage2(AssistantMessageApiModel message, String assistantLandingUrl) {
        service.cacheMessage(message, assistantLandingUrl);
    }
}
