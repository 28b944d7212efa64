/*
 * Models a poll card whose items are PollOption entries that share one PollState. The constructor
 * sets the card type and layout and copies the poll texts. For a poll that is not multi-selection,
 * it listens on the state's maxSelections, which PollOption.setSelected sets to the position of
 * the option just chosen, and deselects the other options.
 */
package app.assistant.model;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.Objects;

public class PollCard<T> extends LandingCard<T> {

    public String pollTitle, pollSubtitle, pollSummary, pollId, question;
    public PollState pollState;
    public boolean singleSelection = false;
    public boolean answered = false;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public PollOption pollOptions;

    public PollCard(String question, String headerText, String pollSubtitle, String pollId,
                    String pollSummary, String pollTitle, String subtitle,
                    PollState pollState) {
        cardType = AssistantSectionType.POLL;

        this.layoutId = R.layout.assistant_poll;

        this.question = question;
        this.headerText.set(headerText);
        this.pollId = pollId;
        this.pollTitle = pollTitle;
        this.pollSubtitle = subtitle;
        this.pollSummary = pollSummary;
        this.pollState = pollState;

        if (!pollState.isMultiSelection()) {
            // Example: with options at positions 0, 1 and 2, selecting position 2 stores 2 in
            // maxSelections, and this callback then clears options 0 and 1. Every item must be a
            // PollOption, or the cast fails.
            pollState.maxSelections.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable s, int i) {
                    for (int l = 0; l < items.size(); l++) {
                        PollOption option = (PollOption) items.get(l);
                        if (option.position != pollState.maxSelections.get())
                            option.setSelected(false);
                    }
                }
            });
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Equality rests only on pollTitle, pollSubtitle and singleSelection, and the getClass
        // check keeps a subclass instance from equalling a PollCard.
        if (o == null || getClass() != o.getClass())
            return false;

        PollCard that = (PollCard) o;

        return Objects.equals(pollTitle, that.pollTitle)
                && singleSelection == that.singleSelection
                && Objects.equals(this.pollSubtitle, that.pollSubtitle);
    }
}
