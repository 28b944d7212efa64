/*
 * Recycler adapter for assistant cards that diffs lists with ItemComparator and picks each row's
 * layout from the card's layoutId. After the base binding, an optional ItemBinder can customise
 * the row before the row's position is stored in the binding.
 */
package app.assistant5;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.binding.ItemComparator;
import app.assistant.cards.AssistantCardAdapter;
import app.assistant.listener.ItemBinder;
import app.assistant.model.AssistantCard;
import holder.DataBindingViewHolder;

import java.util.List;

/**
 * Assistant {@link ViewHolder} adapter for dynamic {@link AssistantCard} items.
 *
 */
public class ItemAdapter extends AssistantCardAdapter<AssistantCard, ViewDataBinding> {

    public static final DiffUtil.ItemCallback<AssistantCard> DIFF_CALLBACK =
        new ItemComparator<>();

    public ItemBinder bindListener;

    public ItemAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(final DataBindingViewHolder holder, final int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // The binder is optional; with none set, only the base binding and the position are
        // applied.
        if (bindListener != null) {
            bindListener.bindItem(holder.binding, position, getItem(position));
        }

        // pass the position to the binding variable with id 131
        holder.binding.setVariable(131, position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item gets the loading layout; otherwise the card's layoutId doubles as the view
        // type, so each distinct layout is a separate type.
        return (getItem(position) != null) ? getItem(position).layoutId : R.layout.assistant_landing_loading;
    }

    public boolean hasItems() {
        return getCurrentList() != null && !getCurrentList().isEmpty();
    }

    public void setItemBinder(final ItemBinder bindListener) {
        this.bindListener = bindListener;
    }
}
