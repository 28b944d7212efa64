package mapper;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;

import app.assistant.model.LandingCard;
import app.assistant.model.NotificationCard;
import app.assistant.model.QuickActionsCard;
import app.assistant.model.ResourcesLandingCard;
import app.assistant.model.ServicesLandingCard;
import app.assistant.model.TodosLandingCard;
import app.assistant4.AssistantBootStrapEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the cached assistant bootstrap entries to the landing cards of their sections; the card header is the
 * section's endpoint, which the cards load their items from.
 */
public class ListMapper {

    public List<LandingCard> mapBootStrapItems(List<AssistantBootStrapEntry> entries) {
        final List<LandingCard> cards = new ArrayList<>();
        if (entries == null) {
            return cards;
        }
        for (AssistantBootStrapEntry entry : entries) {
            final LandingCard card = mapEntry(entry.getBootStrapItem());
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    private static LandingCard mapEntry(AssistantBootStrapItem item) {
        if (item == null || item.type == null) {
            return null;
        }
        for (AssistantSectionType sectionType : AssistantSectionType.values()) {
            if (sectionType.getType().equals(item.type)) {
                return createCard(sectionType, item);
            }
        }
        return null;
    }

    private static LandingCard createCard(AssistantSectionType sectionType, AssistantBootStrapItem item) {
        switch (sectionType) {
            case SERVICES:
                return new ServicesLandingCard(item.endpoint, item.title);
            case QUICK_ACTIONS:
                return new QuickActionsCard(item.endpoint, item.title);
            case RESOURCES:
                return new ResourcesLandingCard(item.endpoint, item.title);
            case TODO:
                return new TodosLandingCard(item.endpoint, item.title);
            case NOTIFICATION:
                return new NotificationCard<>(item.endpoint, item.title);
            default:
                return null;
        }
    }
}
