/*
 * Base type for an assistant result card: final references to description, title and table
 * container views, plus mutable listener and model variables. AssistantResultItemBinding extends
 * it and supplies the three views from its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

public abstract class AssistantResultBinding extends ViewDataBinding {

    public final TextView description;

    public final TextView title;

    public final LinearLayout tableContainer;

    public AssistantActionListener listener;

    public AssistantItem model;

    public AssistantResultBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView description, TextView title, LinearLayout tableContainer) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.title = title;
        this.tableContainer = tableContainer;
    }
}
