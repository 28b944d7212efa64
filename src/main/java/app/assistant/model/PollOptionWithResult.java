/*
 * Models a poll option that also carries a result and whether the user picked it, for showing
 * answers after voting.
 */
package app.assistant.model;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantViewType;

public class PollOptionWithResult extends PollOption {

    public PollOptionWithResult(AssistantViewType option, int index, String text,
                                AssistantPollResult result,
                                boolean isUserAnswer) {

        // The parent is given a null second argument. The fields below are then set directly,
        // including option, which is assigned again.
        super(option, null);

        this.option = option;
        this.index = index;
        this.title = text;
        this.result = result;
        this.resultSelected = isUserAnswer;
    }
}
