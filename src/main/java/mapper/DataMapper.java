package mapper;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.advodroid.assistantredux.AssistantViewType;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.model.BaseCard;
import app.assistant.model.OptionListCard;
import app.assistant.model.PollOption;
import app.assistant.model.ResourceCard;
import app.assistant.model.ServiceCard;
import app.assistant.model.TodoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the messages of an assistant landing card response to the item cards of the card's section.
 */
public class DataMapper {

    public List<BaseCard> mapCards(List<AssistantMessageApiModel> data, AssistantSectionType sectionType) {
        final List<BaseCard> cards = new ArrayList<>();
        if (data == null) {
            return cards;
        }
        for (AssistantMessageApiModel message : data) {
            final BaseCard card = mapCard(message, sectionType);
            if (card != null) {
                if (card instanceof ResourceCard) {
                    ((ResourceCard) card).position = cards.size();
                } else if (card instanceof ServiceCard) {
                    ((ServiceCard) card).position = cards.size();
                }
                cards.add(card);
            }
        }
        return cards;
    }

    private BaseCard mapCard(AssistantMessageApiModel message, AssistantSectionType sectionType) {
        final AssistantSubjectModel subject = message.subject;
        if (subject == null) {
            return null;
        }
        switch (sectionType) {
            case QUICK_ACTIONS:
                return new OptionListCard(mapButtons(subject.buttons, R.layout.assistant_landing_item_quick_action),
                        subject.title, message.id);
            case SERVICES:
                return new ServiceCard(subject.imageUrl, subject.title, subject.description,
                        mapButtons(subject.buttons, R.layout.assistant_commands_item_layout), subject.id, message.id);
            case RESOURCES:
                return new ResourceCard(subject.imageUrl, subject.title, subject.endpoint, null);
            default:
                return new TodoItem(message.id, subject.getCardTitle(), subject.endpoint, subject.imageUrl);
        }
    }

    /** The buttons as command options; a command option's index is its layout (AssistantBindings.bindPollOptions). */
    private static List<PollOption> mapButtons(List<ApiButtonModel> buttons, int layoutId) {
        final List<PollOption> options = new ArrayList<>();
        if (buttons == null) {
            return options;
        }
        for (int i = 0; i < buttons.size(); i++) {
            final ApiButtonModel button = buttons.get(i);
            final PollOption option = new PollOption(AssistantViewType.COMMAND, layoutId, button.getButtonText(), button);
            option.text = button.getButtonText(); // the label the option's layout shows
            option.setIconUrl(button.getButtonImageUrl());
            options.add(option);
        }
        return options;
    }
}
