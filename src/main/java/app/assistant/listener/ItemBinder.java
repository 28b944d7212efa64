/*
 * Binding hook whose default bindItem ignores the position and model and calls bind, which does
 * nothing by default.
 */
package app.assistant.listener;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public interface ItemBinder<T> {

    default void bindItem(@NonNull ViewDataBinding viewDataBinding, int position, T model) {
        bind(viewDataBinding);
    }
    default void bind(@NonNull ViewDataBinding viewDataBinding) {}

}
