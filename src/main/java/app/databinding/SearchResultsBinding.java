/*
 * Abstract binding that keeps a title, a search bar, a container layout and a multi-state view. It
 * also has public fields for an AllNotificationsCard, an AssistantUserActionsHandler and an
 * AssistantDataFetcherHelper, and the constructor only stores the references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.assistant.model.AllNotificationsCard;
import app.assistant.listener.AssistantUserActionsHandler;

abstract public class SearchResultsBinding extends ViewDataBinding {

    public AllNotificationsCard viewModel;
    public AssistantUserActionsHandler actions;
    public AssistantDataFetcherHelper dataFetcher;
    public final TextView titleText;
    /**
     * This is a binding rather than a view, so the included header layout's views are reached
     * through its own binding's fields.
     */
    public final AssistantLandingHeaderBinding searchBar;
    public final LinearLayout container;
    public final SCMultiStateView multiStateView;

    public SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, AssistantLandingHeaderBinding searchBar, LinearLayout container, SCMultiStateView multiStateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.searchBar = searchBar;
        this.container = container;
        this.multiStateView = multiStateView;
    }

}
