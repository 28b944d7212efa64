package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class MultiStateRefreshBinding extends ViewDataBinding  {

	public final SCMultiStateView multiStateView;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout swipeRefresh;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param multiStateView The bound view
     * @param recyclerView The bound view
     * @param swipeRefresh The bound view
     */
    public MultiStateRefreshBinding(Object bindingComponent, View root, int localFieldCount
        , SCMultiStateView multiStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh
    ) {
        super( bindingComponent, root, localFieldCount);
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
