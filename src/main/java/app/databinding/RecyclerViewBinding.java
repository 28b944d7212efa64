/*
 * Abstract data-binding holder for a layout built around one RecyclerView, with an
 * AssistantMessage view model field that RelativeRecyclerBinding sets in setViewData and reads
 * when binding a carousel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.model2.AssistantMessage;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    // variables
    public AssistantMessage mViewModel;
    // views
    public final RecyclerView mRecyclerView;

    public RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
    }
}
