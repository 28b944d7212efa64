/*
 * Item callback for assistant cards. Resources landing and poll cards are matched by summary text,
 * every other card by card type, and contents are compared with the card's equals.
 */
package app.assistant.binding;

import android.annotation.SuppressLint;

import app.assistant.model.AssistantCard;
import app.assistant.model.PollCard;
import app.assistant.model.ResourcesLandingCard;

import text.StringUtils;

import androidx.recyclerview.widget.DiffUtil;

public class ItemComparator<T extends AssistantCard> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        if (oldItem instanceof ResourcesLandingCard) {
            return StringUtils.isEqual(oldItem.summary, newItem.summary);
        } else if (oldItem instanceof PollCard) {
            return StringUtils.isEqual(oldItem.summary, newItem.summary);
        }

        return oldItem.cardType == newItem.cardType;
    }

    /**
     * A card class that does not override equals compares by identity here.
     */
    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
