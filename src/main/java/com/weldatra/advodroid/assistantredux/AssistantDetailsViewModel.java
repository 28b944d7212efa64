package com.weldatra.advodroid.assistantredux;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.cache.CacheManager;

import app.assistant.data.AssistantDataSourceFactory;
import app.assistant.data.TodoBoundaryCallback;
import app.assistant.listener.AssistantDetailsFragment;
import app.assistant.model.AssistantCard;
import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * State of an assistant details list (notifications, to-dos, polls, resources, services): the paged list loaded from
 * the endpoint that the assistant bootstrap gives the list's deep-link type.
 */
@HiltViewModel
public class AssistantDetailsViewModel extends ViewModel {

    private static final int PAGE_SIZE = 20;

    private final CacheManager cacheManager;

    public AppConstants.ActionType listType;
    public String listTitle;
    public AssistantDataSourceFactory sourceFactory;
    public TodoBoundaryCallback boundaryCallbackFactory;
    public LiveData<PagedList<AssistantCard>> pagedList;

    @Inject
    public AssistantDetailsViewModel(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    /** Sets up the paged list of the given type; ids (comma-separated, may be empty) limit it to those items. */
    public void load(AppConstants.ActionType listType, String title, String ids,
                     AssistantDetailsFragment.PagingCallback callback) {
        this.listType = listType;
        this.listTitle = title;
        final String endpoint = cacheManager.getAssistantDataCacheManager().getDeeplinkEndpoint(deeplinkType(listType));
        sourceFactory = new AssistantDataSourceFactory(listType, endpoint, ids, callback);
        boundaryCallbackFactory = new TodoBoundaryCallback(sourceFactory, callback);
        pagedList = new LivePagedListBuilder<>(sourceFactory, PAGE_SIZE)
                .setBoundaryCallback(boundaryCallbackFactory)
                .build();
        sourceFactory.refresh(); // to-dos and polls load their first page into their cache
    }

    /** The deep-link route type (sc://&lt;type&gt;) whose data endpoint serves the list. */
    private static String deeplinkType(AppConstants.ActionType listType) {
        switch (listType) {
            case NOTIFICATIONS:
                return "notifications";
            case TODO:
                return "todos";
            case RESOURCES:
                return "resources";
            case ANSWERED_POLLS:
                return "answered_polls";
            case POLL:
                return "polls";
            case SERVICE:
                return "service";
            default:
                return listType.name().toLowerCase(java.util.Locale.US);
        }
    }

    /** Drops the current page source. */
    public void invalidate() {
        if (sourceFactory != null) {
            sourceFactory.invalidate();
        }
    }
}
