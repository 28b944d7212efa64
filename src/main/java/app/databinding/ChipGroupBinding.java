/*
 * Abstract data-binding holder whose LinearLayout is kept as mLayout, with an AssistantMessage
 * view model field left for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;
import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {
    // variables
    public AssistantMessage mViewModel;
    // views
    public final LinearLayout mLayout;

    public ChipGroupBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout layout
        , ChipGroup chips) {
        super(bindingComponent, root, localFieldCount);
        this.mLayout = layout;
    }
}
