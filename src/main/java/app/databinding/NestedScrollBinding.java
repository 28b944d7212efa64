/*
 * Abstract data-binding holder for a scrolling layout that keeps the NestedScrollView and its
 * LinearLayout content. It declares setters that a concrete subclass implements to store a
 * LiveData list of PollOption items and an AssistantUserActionsHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;

public abstract class NestedScrollBinding extends ViewDataBinding {
    // variables
    public LiveData<List<PollOption>> mItems;
    public AssistantUserActionsHandler mViewModel;
    // views
    public final LinearLayout mContent;
    public final NestedScrollView mScrollView;

    public NestedScrollBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout content
        , NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.mContent = content;
        this.mScrollView = scrollView;
    }

    public abstract void setItems(LiveData<List<PollOption>> items);
    public abstract void setViewModel(AssistantUserActionsHandler viewModel);
}
