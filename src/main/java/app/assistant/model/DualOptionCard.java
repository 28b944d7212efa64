/*
 * Holds a card that offers two choices taken from its options list, with an action, two card data
 * sets and a separator string.
 */
package app.assistant.model;

import com.weldatra.advodroid.api.model.iaction.Action;

import java.util.ArrayList;
import java.util.List;

public class DualOptionCard<T> extends DetailedCard<T> {

    public Action action;
    public CardData<T> firstSet, secondSet;
    public String separator;
    public List<PollOption> options = new ArrayList<>();

    public String getSecondOptionText() {
        // Index 1 exists only when there are two or more options. With one option this returns ""
        // while getFirstOptionText still returns that option's button text.
        return options.size() > 1 ? options.get(1).button.getButtonText() : "";
    }

    public String getFirstOptionText(){
        return options.size() > 0 ? options.get(0).button.getButtonText() : "";
    }


}
