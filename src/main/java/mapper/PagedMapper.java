package mapper;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.AssistantSourceType;
import com.weldatra.advodroid.assistantredux.AssistantViewType;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.model.AssistantCard;
import app.assistant.model.PollOption;
import app.assistant.model.ServiceCard;
import app.assistant.model.ServicesLandingCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a page of a services list (one message whose subject holds the service buttons) to a services card.
 */
public class PagedMapper {

    public List<AssistantCard> mapServices(AssistantMessageApiModel data, AssistantSourceType sourceType) {
        final List<AssistantCard> cards = new ArrayList<>();
        if (data == null || data.subject == null) {
            return cards;
        }
        final ServicesLandingCard card = new ServicesLandingCard(sourceType.getKey(), data.subject.getCardTitle());
        final List<ApiButtonModel> buttons = data.subject.buttons;
        if (buttons != null) {
            for (int i = 0; i < buttons.size(); i++) {
                final ApiButtonModel button = buttons.get(i);
                final List<PollOption> services = new ArrayList<>();
                services.add(new PollOption(AssistantViewType.COMMAND, R.layout.assistant_commands_item_layout, button.getButtonText(), button)); // index: the option's layout (AssistantBindings.bindPollOptions)
                card.items.add(new ServiceCard(button.getButtonImageUrl(), button.getButtonText(),
                        button.getAttribution(), services, button.getKey(), button.getId()));
            }
        }
        cards.add(card);
        return cards;
    }
}
