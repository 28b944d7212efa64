/*
 * Models a card listing poll options, keyed by its headline, whose identity is its option id.
 */
package app.assistant.model;

import java.util.List;
import java.util.Objects;

public class OptionListCard extends BaseCard {

    public List<PollOption> options;
    public String optionId;

    public OptionListCard(List<PollOption> options, String headline, String optionId) {
        this.options = options;
        this.key = headline;
        this.optionId = optionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        OptionListCard that = (OptionListCard) o;

        // Only optionId decides equality. Two cards with different options or headlines are still
        // equal when their ids match, including when both ids are null.
        return Objects.equals(optionId, that.optionId);
    }
}
