package app.assistant.data;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.cache.CacheManager;

import app.assistant.listener.AssistantDetailsFragment;
import app.assistant.model.AssistantCard;
import assistant.AssistantRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import logging.Logger;
import text.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Pages of an assistant list (notifications, answered polls) from the list endpoint, page number as key. A filter id
 * limits the list to the given items.
 */
public class AssistantPageListDataSource extends PageKeyedDataSource<Integer, AssistantCard> {

    @Inject
    public AssistantRepository assistantRepository;
    @Inject
    public CacheManager cacheManager;

    private final String endpoint;
    private final String filterId;
    private final AssistantDetailsFragment.PagingCallback callback;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AssistantPageListDataSource(String endpoint, String filterId, AssistantDetailsFragment.PagingCallback callback) {
        WeldaTraApplication.getAppEntryPoint().injectAssistantPageListDataSource(this);
        this.endpoint = endpoint;
        this.filterId = filterId;
        this.callback = callback;
    }

    private Map<String, String> params() {
        final Map<String, String> params = new HashMap<>();
        if (StringUtils.isNotEmpty(filterId)) {
            params.put("ids", filterId);
        }
        return params;
    }

    private static Integer nextPage(AssistantDataPagedResponse response, int page) {
        if (response.meta == null || response.meta.getPage() == null) {
            return null;
        }
        return page < response.meta.getPage().getTotalpages() ? page + 1 : null;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, AssistantCard> loadCallback) {
        if (callback != null) {
            callback.onLoadingChanged(true);
        }
        disposables.add(assistantRepository.getPagedItems(endpoint, 1, params())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onLoadingChanged(false);
                        callback.onEmptyChanged(response.models.isEmpty());
                    }
                    loadCallback.onResult(response.models, null, nextPage(response, 1));
                }, this::onError));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, AssistantCard> loadCallback) {
        // pages are only appended
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, AssistantCard> loadCallback) {
        final int page = params.key;
        disposables.add(assistantRepository.getPagedItems(endpoint, page, params())
                .subscribe(response -> loadCallback.onResult(response.models, nextPage(response, page)), this::onError));
    }

    private void onError(Throwable error) {
        Logger.logError(error);
        if (callback != null) {
            callback.onLoadingChanged(false);
            callback.onPagingError(null);
        }
    }

    @Override
    public void invalidate() {
        disposables.clear();
        super.invalidate();
    }
}
