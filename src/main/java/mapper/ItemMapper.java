package mapper;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.advodroid.assistantredux.AssistantViewType;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.model.AssistantCard;
import app.assistant.model.DualOptionCard;
import app.assistant.model.NotificationCard;
import app.assistant.model.PollCard;
import app.assistant.model.PollOption;
import app.assistant.model.PollState;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the messages of a paged assistant list (notifications, to-dos, polls) to list cards: an approval to a card
 * with its two options (approve, reject), a poll to a poll card, any other message to a notification card.
 */
public class ItemMapper {

    public List<AssistantCard> mapMessages(List<AssistantMessageApiModel> messages) {
        final List<AssistantCard> cards = new ArrayList<>();
        if (messages == null) {
            return cards;
        }
        for (AssistantMessageApiModel message : messages) {
            cards.add(mapMessage(message));
        }
        return cards;
    }

    private static AssistantCard mapMessage(AssistantMessageApiModel message) {
        final AssistantSubjectModel subject = message.subject;
        if (subject != null && "approval".equals(subject.type)) {
            return mapApproval(message, subject);
        }
        if (subject != null && "poll".equals(subject.type)) {
            return mapPoll(message, subject);
        }
        final String title = subject != null ? subject.getCardTitle() : message.text;
        final String link = subject != null ? subject.endpoint : null;
        return new NotificationCard<>(message.name, message.id, title, message.text, message.createdAt, link,
                0, message.avatar, subject != null ? subject.action : null);
    }

    /** The to-do's title and text; its buttons are the card's options, approve first. */
    private static AssistantCard mapApproval(AssistantMessageApiModel message, AssistantSubjectModel subject) {
        final DualOptionCard<Object> card = new DualOptionCard<>();
        card.layoutId = R.layout.item_assistant_todo;
        card.cardType = AssistantSectionType.TODO;
        card.title = message.id; // the list is limited to the card once it was acted on
        card.linkText = subject.getCardTitle();
        card.footer = message.text;
        card.action = subject.action;
        if (subject.buttons != null) {
            for (int i = 0; i < subject.buttons.size(); i++) {
                final ApiButtonModel button = subject.buttons.get(i);
                card.options.add(new PollOption(AssistantViewType.COMMAND, i, button.getButtonText(), button));
            }
        }
        return card;
    }

    /** The poll's question and its choices; its action is the vote that the submit sends the chosen answers to. */
    private static AssistantCard mapPoll(AssistantMessageApiModel message, AssistantSubjectModel subject) {
        final PollState state = new PollState(subject.selectionType, subject.maxSelections);
        final PollCard<PollOption> card = new PollCard<>(message.text, subject.getCardTitle(), null, message.id, null,
                subject.getCardTitle(), message.text, state);
        card.viewType = R.layout.assistant_poll_button;
        card.answered = subject.action == null;
        if (subject.buttons != null) {
            for (int i = 0; i < subject.buttons.size(); i++) {
                final ApiButtonModel button = subject.buttons.get(i);
                card.items.add(new PollOption(AssistantViewType.RADIO, i, button.getButtonText(), button, state, null, i));
            }
        }
        card.maxItems.set(card.items.size());
        card.pollOptions = new PollOption(AssistantViewType.COMMAND, new ApiButtonModel(subject.action, subject.trackingContext));
        card.pollOptions.pollState = state;
        return card;
    }
}
