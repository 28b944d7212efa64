/*
 * Holds references to an assistant screen's container, image, SCMultiStateView and message text,
 * plus three mutable binding variables: an AssistantUserActionsHandler listener, a
 * ServicesLandingCard view state and an AssistantDataFetcherHelper fetcher. The constructor passes
 * the binding component, root view and observed-field count to ViewDataBinding, then keeps four of
 * the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ServicesLandingCard;
import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantFragmentBinding extends ViewDataBinding {

    public AssistantUserActionsHandler listener;

    public ServicesLandingCard viewState;

    public AssistantDataFetcherHelper fetcher;

    public final LinearLayout container;

    public final ImageView image;

    public final SCMultiStateView stateView;

    public final TextView message;

    public AssistantFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayout container, ImageView image, SCMultiStateView stateView,
                                    TextView textView, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.stateView = stateView;
        this.message = message;
    }
}
