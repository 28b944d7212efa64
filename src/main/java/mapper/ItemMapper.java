package mapper;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;

import app.assistant.model.AssistantCard;
import app.assistant.model.NotificationCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the messages of a paged assistant list (notifications, to-dos, polls) to list cards.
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
        final String title = subject != null ? subject.getCardTitle() : message.text;
        final String link = subject != null ? subject.endpoint : null;
        return new NotificationCard<>(message.name, message.id, title, message.text, message.createdAt, link,
                0, message.avatar, subject != null ? subject.action : null);
    }
}
