package app.assistant.data;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;

import app.assistant.listener.AssistantDetailsFragment;
import app.assistant.model.AssistantCard;
import assistant.AssistantRepository;
import logging.Logger;
import text.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Creates the paged source of an assistant details list: resources and services have their own page-keyed
 * sources, to-dos and polls show their cache (the pages {@link #load} puts there, and the answers to the member's
 * approvals and votes that AssistantActionJob saves over them), the other lists (notifications) page through the
 * list endpoint, optionally filtered.
 */
public class AssistantDataSourceFactory extends DataSource.Factory<Integer, AssistantCard> {

    @Inject
    public AssistantRepository assistantRepository;

    private final AppConstants.ActionType listType;
    private final String endpoint;
    private final AssistantDetailsFragment.PagingCallback callback;
    private String filterId;
    private DataSource<Integer, AssistantCard> dataSource;
    private Integer nextPage;

    public AssistantDataSourceFactory(AppConstants.ActionType listType, String endpoint, String filterId,
                                      AssistantDetailsFragment.PagingCallback callback) {
        WeldaTraApplication.getAppEntryPoint().injectAssistantDataSourceFactory(this);
        this.listType = listType;
        this.endpoint = endpoint;
        this.filterId = filterId;
        this.callback = callback;
    }

    @NonNull
    @Override
    public DataSource<Integer, AssistantCard> create() {
        switch (listType) {
            case RESOURCES:
                dataSource = new AssistantResourcesPageKeyedDataSource(endpoint, callback);
                break;
            case SERVICE:
                dataSource = new AssistantServicesPageKeyedDataSource(endpoint, filterId, callback);
                break;
            case TODO:
            case POLL:
                dataSource = assistantRepository.getPagedSource(listType).create();
                break;
            default:
                dataSource = new AssistantPageListDataSource(endpoint, filterId, callback);
                break;
        }
        return dataSource;
    }

    /** Limits the list to the given item and reloads it (to-dos and polls: from their cache). */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
        invalidate();
    }

    /** True for the lists shown from their cache: to-dos and polls. */
    public boolean isCached() {
        return listType == AppConstants.ActionType.TODO || listType == AppConstants.ActionType.POLL;
    }

    /** Reloads the list from its first page: to-dos and polls into their cache, the other lists anew. */
    public void refresh() {
        if (isCached()) {
            load(1);
        } else {
            invalidate();
        }
    }

    /** Loads the page of the to-dos or polls into their cache; the first page replaces what it held. */
    public void load(int page) {
        final Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (StringUtils.isNotEmpty(filterId)) {
            params.put("ids", filterId);
        }
        nextPage = null;
        callback.onLoadingChanged(true);
        assistantRepository.fetchTyped(listType.name(), endpoint, AssistantListResponse.class, params, page)
                .subscribe(response -> {
                    callback.onLoadingChanged(false);
                    if (page == 1) {
                        callback.onEmptyChanged(response.data.isEmpty());
                    }
                    if (response.meta != null && response.meta.getPage() != null
                            && page < response.meta.getPage().getTotalpages()) {
                        nextPage = page + 1;
                    }
                }, error -> {
                    Logger.logError(error);
                    callback.onLoadingChanged(false);
                    callback.onPagingError(null);
                });
    }

    /** Loads the next page of the to-dos or polls, once the cached list is shown to its end. */
    public void loadNext() {
        if (nextPage != null) {
            load(nextPage);
        }
    }

    /** True once a source was created and is still valid. */
    public boolean hasDataSource() {
        return dataSource != null && !dataSource.isInvalid();
    }

    /** Drops the current source, so that the list loads again from the first page. */
    public void invalidate() {
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
