package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.HorizontalOptRecyclerView;

import app.assistant.model2.AssistantMessage;

public abstract class HorizontalOptionsBinding extends ViewDataBinding  {

	public final HorizontalOptRecyclerView recyclerView;
    public AssistantMessage viewModel;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param recyclerView The bound view
     */
    public HorizontalOptionsBinding(Object bindingComponent, View root, int localFieldCount
        , HorizontalOptRecyclerView recyclerView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
