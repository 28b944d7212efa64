package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that shows one text.
 */
public abstract class TextStringBinding extends ViewDataBinding {

    public final TextView textView;

    @Nullable
    public String mText;

    public TextStringBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);
}
