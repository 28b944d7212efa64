package mapper;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.AssistantViewType;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.model.PollOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the cached assistant command buttons to command options that carry the button icon.
 */
public class IconMapper {

    public List<PollOption> mapIcons(List<ApiButtonModel> buttons) {
        final List<PollOption> options = new ArrayList<>();
        if (buttons == null) {
            return options;
        }
        for (int i = 0; i < buttons.size(); i++) {
            final ApiButtonModel button = buttons.get(i);
            final PollOption option = new PollOption(AssistantViewType.COMMAND, R.layout.assistant_commands_item_layout, button.getButtonText(), button); // index: the option's layout (AssistantBindings.bindPollOptions)
            option.setIconUrl(button.getButtonImageUrl());
            options.add(option);
        }
        return options;
    }
}
