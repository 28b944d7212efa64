/*
 * Tracks what the user has selected in a poll: the selection mode parsed from a string, an
 * observable count and list of selected options, the selected text, and the choice limit.
 * canSelectMore combines the mode with the count to decide whether another pick is allowed.
 */
package app.assistant.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.List;

public class PollState extends BaseObservable {
    public SelectionMode type;
    public ObservableInt selectedCount = new ObservableInt(0);
    public ObservableInt maxSelections = new ObservableInt(-1);
    public List<String> selectedOptions = new ArrayList<>();
    public ObservableField<String> selectedText = new ObservableField<>("");
    public int maxChoices;

    public PollState(String type, int maxChoices) {
        // The incoming string is turned into a SelectionMode by the parser, so type is compared as
        // an enum from then on.
        this.type = SelectionMode.Parser.parse(type);
        this.maxChoices = maxChoices;
    }

    public boolean canSelectMore() {
        // Multi-selection mode always allows more. In any other mode, with maxChoices 1, a count
        // of 0 allows a pick and a count of 1 does not.
        return isMultiSelection() || maxChoices > selectedCount.get();
    }

    public boolean isMultiSelection() {
        return type == SelectionMode.MULTI_SELECTION;
    }
}
