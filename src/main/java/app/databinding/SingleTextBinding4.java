/*
 * Abstract binding for a single title view. A subclass implements the two setters that bind an
 * action listener and a labeled item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.viewmodel.LabeledItemViewModel;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    public final TextView titleView;
    /**
     * Despite its name, this field holds the action listener; the labeled item goes in mItem.
     */
    public AssistantActionListener mViewModel;
    public LabeledItemViewModel mItem;

    public SingleTextBinding4(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(AssistantActionListener viewModel);
    public abstract void setItem(LabeledItemViewModel item);
}
