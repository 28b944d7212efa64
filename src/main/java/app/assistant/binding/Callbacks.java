/*
 * Binds one item of type T into a data-binding view holder.
 */
package app.assistant.binding;

import holder.DataBindingViewHolder;

public interface Callbacks<T> {
    void bind(DataBindingViewHolder vh, T item);
}
