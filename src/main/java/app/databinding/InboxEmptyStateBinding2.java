package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class InboxEmptyStateBinding2 extends ViewDataBinding  {

    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param inboxEmptyStateIcon The bound view
     * @param inboxEmptyStateText The bound view
     */
    public InboxEmptyStateBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView inboxEmptyStateIcon, TextView inboxEmptyStateText
    ) {
        super( bindingComponent, root, localFieldCount);
    }


}
