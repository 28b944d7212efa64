package app.assistant.data;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;

import com.weldatra.advodroid.WeldaTraApplication;

import app.assistant.listener.AssistantDetailsFragment;
import app.assistant.model.AssistantCard;
import app.feed.data.FeedRepository;

import javax.inject.Inject;

/**
 * Boundary callback of the assistant details lists: reports an empty list, loads the cached lists' next page at their
 * end and reloads the list on refresh.
 */
public class TodoBoundaryCallback extends PagedList.BoundaryCallback<AssistantCard> {

    @Inject
    public FeedRepository feedRepository;

    private final AssistantDataSourceFactory sourceFactory;
    private final AssistantDetailsFragment.PagingCallback callback;

    public TodoBoundaryCallback(AssistantDataSourceFactory sourceFactory, AssistantDetailsFragment.PagingCallback callback) {
        WeldaTraApplication.getAppEntryPoint().injectTodoBoundaryCallback(this);
        this.sourceFactory = sourceFactory;
        this.callback = callback;
    }

    @Override
    public void onZeroItemsLoaded() {
        if (callback != null && !sourceFactory.isCached()) { // a cached list is empty when its load says so
            callback.onEmptyChanged(true);
        }
    }

    @Override
    public void onItemAtFrontLoaded(@NonNull AssistantCard itemAtFront) {
        if (callback != null) {
            callback.onEmptyChanged(false);
        }
    }

    @Override
    public void onItemAtEndLoaded(@NonNull AssistantCard itemAtEnd) {
        sourceFactory.loadNext();
    }

    /** Reloads the list from its first page. */
    public void refresh() {
        sourceFactory.refresh();
    }
}
