/*
 * Positional diff callback for assistant cards that treats two cards as the same item when their
 * card types match. Contents never compare equal, so every matched pair is reported as changed and
 * rebound.
 */
package app.assistant.binding;

import app.assistant.model.AssistantCard;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff utils callback for AssistantCards
 */
public class DiffCallback<T extends AssistantCard> extends DiffUtil.Callback {
    public final List<T> oldList;
    public final List<T> newList;

    public DiffCallback(List<T> oldCards, List<T> newCards) {
        oldList = oldCards;
        newList = newCards;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AssistantCard oldCard = oldList.get(oldItemPosition);
        AssistantCard newCard = newList.get(newItemPosition);
        return oldCard.cardType == newCard.cardType;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Always false, so even a card whose type and data are unchanged still gets a change
        // notification.
        return false;
    }


    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
