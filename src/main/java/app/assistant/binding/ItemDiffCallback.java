/*
 * Diff callback for base cards that pairs old and new cards by id and compares each pair on two
 * levels: the card itself and its data. When a matched pair differs, getChangePayload tells the
 * adapter whether to replace the whole view or only refresh its data, and in the data-only case it
 * copies the new data onto the old card. Null lists count as empty.
 */
package app.assistant.binding;

import app.assistant.model.BaseCard;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diff utils callback for BaseCards
 */
public class ItemDiffCallback<T extends BaseCard> extends DiffUtil.Callback {
    public static final Object REPLACE_MARKER = new Object(); // marker for totally replaced items
    public static final Object UPDATE_MARKER = new Object(); // marker for updated item's data

    public final List<T> oldList;
    public final List<T> newList;

    public ItemDiffCallback(List oldCards, List<T> newCards) {
        oldList = oldCards;
        newList = newCards;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition).id, newList.get(newItemPosition).id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BaseCard oldCard = oldList.get(oldItemPosition);
        BaseCard newCard = newList.get(newItemPosition);
        return Objects.equals(oldCard, newCard) && Objects.equals(oldCard.data, newCard.data);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        BaseCard oldCard = oldList.get(oldItemPosition);
        BaseCard newCard = newList.get(newItemPosition);

        // A difference in the card itself outranks a data change: if both the card and its data
        // differ, only REPLACE_MARKER is returned and the data is not copied.
        if (!Objects.equals(oldCard, newCard)) {
            return REPLACE_MARKER;
        } else if (!Objects.equals(oldCard.data, newCard.data)) {
            oldCard.data = newCard.data; // data binding
            return UPDATE_MARKER; // keep the card view, only its data changes
        }

        return null;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }
}
