package com.weldatra.advodroid.assistantredux.search;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.assistantredux.AssistantActionType;
import com.weldatra.advodroid.cache.CacheManager;

import app.assistant.actions.MessageProcessor;
import app.assistant.actions.SearchResultListener;
import app.assistant.model.PollOption;
import app.assistant.model2.AssistantMessage;
import app.assistant5.ActionRouter;
import assistant.AssistantRepository;
import dagger.hilt.android.lifecycle.HiltViewModel;
import errors.ErrorHandler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import json.JsonUtils;
import mainthread.MainThreadScheduler;
import text.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * State of the assistant search screen: the conversation of queries and result messages, the suggestion buttons
 * and the command options (the cached command buttons).
 */
@HiltViewModel
public class AssistantSearchViewModel extends ViewModel implements SearchResultListener {

    private final AssistantRepository repository;
    private final ErrorHandler errorHandler;
    private final CacheManager cacheManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final ObservableList<ApiButtonModel> buttonClicks = new ObservableArrayList<>();
    public final MutableLiveData<List<AssistantMessage>> cardsLiveData = new MutableLiveData<>();
    public final LiveData<List<PollOption>> searchResults;

    private MessageProcessor processor;
    private String searchContext;

    @Inject
    public AssistantSearchViewModel(AssistantRepository repository, ErrorHandler errorHandler, CacheManager cacheManager) {
        this.repository = repository;
        this.errorHandler = errorHandler;
        this.cacheManager = cacheManager;
        this.searchResults = repository.getLiveIcons();
    }

    /** Starts the screen in the given context; with an endpoint the request runs at once. */
    public void startSearch(String context, String query, String endpoint, String verb, String payload, boolean serviceCommand) {
        this.searchContext = context;
        this.processor = new MessageProcessor(cardsLiveData, buttonClicks, context);
        if (!serviceCommand && StringUtils.isNotEmpty(endpoint)) {
            submitRequest(query, endpoint, verb, payload);
        }
    }

    /** The search context ("search", "assistant", ...). */
    @Override
    public String getQuery() {
        return searchContext;
    }

    @Override
    public void submitRequest(String query, String endpoint, String verb, String payload) {
        processor.addUserMessage(query, true);
        disposables.add(repository.getSearchResults(endpoint, verb, payload, searchContext, query)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(this::onResults, this::onError));
    }

    /** Sends a typed query to the search action of the assistant. */
    public void searchWithActions(String query) {
        final String endpoint = cacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantActionType.SEARCH.getType());
        final Map<String, String> body = new HashMap<>();
        body.put("query", query);
        body.put("context", searchContext);
        submitRequest(query, endpoint, "POST", JsonUtils.toJson(body));
    }

    /** Shows the title of a command as the user's message, with the progress item while loading. */
    public void setLoading(String title, boolean loading) {
        processor.addUserMessage(title, loading);
    }

    /** Fetches all commands; they arrive through {@link #searchResults}. */
    public void loadAllCommands() {
        final String endpoint = cacheManager.getAssistantDataCacheManager().getActionEndpoint(AssistantActionType.LIST_ALL_COMMANDS.getType());
        disposables.add(repository.clearItems(endpoint).subscribe(() -> { }, this::onError));
    }

    /** Runs the command option whose text is the given query. */
    public void executeCommand(String query, Activity activity) {
        final List<PollOption> options = searchResults.getValue();
        if (options == null) {
            return;
        }
        for (PollOption option : options) {
            if (StringUtils.isEqual(option.text, query) || StringUtils.isEqual(option.button.getButtonText(), query)) {
                final Action action = option.button.getAction();
                if (action.isRequest()) {
                    submitRequest(option.button.getButtonText(), action.request.endpoint, action.request.method, action.request.payload);
                } else {
                    ActionRouter.route(activity, action, option.button.getButtonText());
                }
                return;
            }
        }
    }

    @Override
    public void onItemClicked(View widget, AssistantMessage message) {
        if (message.apiModel != null && message.apiModel.subject != null && message.apiModel.subject.action != null) {
            ActionRouter.route(widget.getContext(), message.apiModel.subject.action, message.apiModel.subject.getCardTitle());
        }
    }

    private void onResults(List<AssistantMessage> messages) {
        processor.addMessages(messages);
    }

    private void onError(Throwable error) {
        errorHandler.handle(error, response -> processor.addMessage(new AssistantMessage(AssistantMessage.MessageType.ERROR)));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
