/*
 * Base adapter for assistant cards. It counts rows from getItems(). On bind, it puts the item at
 * each position into that row's data binding, either on a full bind or when the diff payload asks
 * for a rebind.
 */
package app.assistant.cards;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import holder.DataBindingViewHolder;

import java.util.List;

public abstract class AssistantCardAdapter<T, V extends ViewDataBinding> extends
        ContentType<T, V> {

    public AssistantCardAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items, so isEmpty2 also reports true before any list is set.
        return getItems() != null ? getItems().size() : 0;
    }

    public boolean isEmpty2() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<V> holder, int position, @NonNull List<Object> payloads) {
        // payloads from the diff callback arrive wrapped in a list
        if (!payloads.isEmpty() && payloads.get(0) instanceof List)
            payloads = (List<Object>) payloads.get(0);
        // 48 is the binding variable id of the item model
        if (payloads.isEmpty() || payloads.contains(AssistantCardDiffCallback.PAYLOAD_REBIND))
            holder.binding.setVariable(48, getItem(position));
    }

}
