package app.assistant.data;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;

import app.feature.NetworkUtils;

import app.assistant.listener.AssistantDetailsFragment;
import app.assistant.model.AssistantCard;
import assistant.AssistantRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import logging.Logger;
import text.StringUtils;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Pages of an assistant services list, page number as key. A filter id (a service's id) shows that service's own page.
 */
public class AssistantServicesPageKeyedDataSource extends PageKeyedDataSource<Integer, AssistantCard> {

    @Inject
    public AssistantRepository assistantRepository;

    private final String endpoint;
    private final String filterId;
    private final AssistantDetailsFragment.PagingCallback callback;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AssistantServicesPageKeyedDataSource(String endpoint, String filterId, AssistantDetailsFragment.PagingCallback callback) {
        WeldaTraApplication.getAppEntryPoint().injectAssistantServicesPageKeyedDataSource(this);
        this.endpoint = endpoint;
        this.filterId = filterId;
        this.callback = callback;
    }

    private String url() {
        return StringUtils.isEmpty(filterId) ? endpoint
                : NetworkUtils.appendQueryParams(endpoint, Collections.singletonMap("ids", filterId));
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
        disposables.add(assistantRepository.getServicesPage(url(), 1)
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
        disposables.add(assistantRepository.getServicesPage(url(), page)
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
