package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ListStateBinding extends ViewDataBinding  {

	public final SCMultiStateView multiStateView;
	public final RecyclerView recyclerView;
	public final ToolbarBinding listViewModel;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param multiStateView The bound view
     * @param recyclerView The bound view
     * @param toolbar The bound view
     */
    public ListStateBinding(Object bindingComponent, View root, int localFieldCount
        , SCMultiStateView multiStateView, RecyclerView recyclerView, ToolbarBinding toolbar
    ) {
        super( bindingComponent, root, localFieldCount);
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.listViewModel = toolbar;
    }

}
