/*
 * Abstract binding for an assistant screen that holds a root container, a nested header binding
 * and a multi-state view, plus three public variables for a data fetcher, a user-action handler
 * and the current to-do card. A concrete subclass is expected to read these variables when it
 * binds the views, because this class declares no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.TodosLandingCard;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AssistantLandingHeaderBinding statusBinding;

  @NonNull
  public final SCMultiStateView multiState;

  public AssistantDataFetcherHelper mDataFetcher;

  public AssistantUserActionsHandler mListener;

  public TodosLandingCard mAssistantState;

  public AssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AssistantLandingHeaderBinding statusBinding, SCMultiStateView multiState) {
    // The superclass receives the binding component, the root view and the number of observed
    // local fields first; the three view references are final, so they are assigned once here and
    // cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.statusBinding = statusBinding;
    this.multiState = multiState;
  }
}
