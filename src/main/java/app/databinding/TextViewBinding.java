/*
 * Abstract data-binding holder for a single TextView, with an AssistantMessage view model field
 * for a concrete subclass; the constructor forwards setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;

public abstract class TextViewBinding extends ViewDataBinding {
    // variables
    public AssistantMessage mViewModel;
    // views
    public final TextView mTextView;

    public TextViewBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.mTextView = textView;
    }
}
