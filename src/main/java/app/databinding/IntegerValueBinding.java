/*
 * Abstract binding with no view fields. It holds an AssistantMessage model and an Integer value as
 * public variables and leaves setModel and setValue for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;

public abstract class IntegerValueBinding extends ViewDataBinding {

    // variables
    @Nullable
    public AssistantMessage mModel;
    @Nullable
    public Integer mValue;


    public IntegerValueBinding(@Nullable Object bindingComponent, @NonNull View root,
                                  int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(@Nullable AssistantMessage model);

    public abstract void setValue(@Nullable Integer value);
}
