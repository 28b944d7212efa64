package app.assistant.data;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;

import app.assistant.listener.AssistantDetailsFragment;
import app.assistant.model.AssistantCard;
import assistant.AssistantRepository;

import javax.inject.Inject;

/**
 * Creates the paged source of an assistant details list: resources and services have their own page-keyed
 * sources, the other lists (notifications, to-dos, polls) page through the list endpoint, optionally filtered.
 */
public class AssistantDataSourceFactory extends DataSource.Factory<Integer, AssistantCard> {

    @Inject
    public AssistantRepository assistantRepository;

    private final AppConstants.ActionType listType;
    private final String endpoint;
    private final AssistantDetailsFragment.PagingCallback callback;
    private String filterId;
    private DataSource<Integer, AssistantCard> dataSource;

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
            default:
                dataSource = new AssistantPageListDataSource(endpoint, filterId, callback);
                break;
        }
        return dataSource;
    }

    /** Limits the list to the given item and reloads it. */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
        invalidate();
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
