package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.assistant.actions.SearchResultListener;
import app.assistant.model2.AssistantMessage;

public abstract class HeaderSectionBinding extends ViewDataBinding  {

	public final LinearLayout container;
    public AssistantMessage viewModel;
    public SearchResultListener headerViewModel;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param container The bound view
     */
    public HeaderSectionBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
    ) {
        super( bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
