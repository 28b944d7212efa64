/*
 * Holds one answer of a poll, with its button, labels and result, and keeps a PollState shared
 * with the other options in step with its own selection. setSelected flips the observable flag,
 * updates the shared count, selected texts and last-chosen position, and swaps the shown label
 * between the selected and unselected texts.
 */
package app.assistant.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantViewType;

public class PollOption extends BaseCard {

    public ObservableBoolean selected = new ObservableBoolean(false);

    public boolean resultSelected;

    public String text, unselectedLabel, selectedLabel, iconUrl;
    public PollState pollState;
    public int index;
    public int position;

    public ApiButtonModel button;

    public ObservableField<String> label = new ObservableField<>("");

    public AssistantViewType option;

    public AssistantPollResult result;

    public int value;

    /**
     * Stores the given text in title, not in text; the text field is set only through setText.
     */
    public PollOption(AssistantViewType option, int index, String text, ApiButtonModel button) {
        this.option = option;
        this.index = index;
        this.title = text;
        this.button = button;
    }

    public PollOption(AssistantViewType option, ApiButtonModel button) {
        this.option = option;

        this.button = button;
    }

    public PollOption(AssistantViewType option, int index, String text, ApiButtonModel button,
                      PollState pollState, String summary, int position) {
        this(option, index, text, button);
        this.pollState = pollState;
        this.position = position;
    }

    public void setSelectedLabel(String label) {
        this.selectedLabel = label;
    }

    public String getLabel() {
        return label.get();
    }

    public int getValue() {
        return value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Does nothing when the flag already matches, so repeated calls cannot count a selection
     * twice. Without a PollState only the flag and label change. With a PollState, button must be
     * non-null, because its text is read.
     */
    public void setSelected(boolean isSelected) {

        if (selected.get() != isSelected) {
            selected.set(isSelected);

            if (pollState != null) {
                if (isSelected) {
                    pollState.selectedCount.set(pollState.selectedCount.get() + 1);
                    pollState.selectedOptions.add(button.getButtonText());
                    // Records this option's position, which single-selection PollCards react to by
                    // clearing the other options.
                    pollState.maxSelections.set(position);
                    if (button.getPollButtonImage() != null) {
                        pollState.selectedText.set(button.getPollButtonImage().getAltText());
                    } else {
                        pollState.selectedText.set(button.getButtonText());
                    }
                } else if(pollState.selectedOptions.remove(button.getButtonText())) {
                    pollState.selectedCount.set(pollState.selectedCount.get() - 1);
                    pollState.selectedText.set("");
                }
            }

            if (isSelected)
                label.set(selectedLabel);
            else
                label.set(unselectedLabel);
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnselectedLabel(String unselectedLabel) {
        this.unselectedLabel = unselectedLabel;
    }
}
