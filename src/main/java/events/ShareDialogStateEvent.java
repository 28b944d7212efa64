package events;

import com.weldatra.advodroid.AppConstants;

/**
 * Posted on the event bus by the share sheets when the user dismisses or closes them; the share activity
 * underneath acts on the {@link #getAction() action}.
 */
public class ShareDialogStateEvent {

    private final AppConstants.PromptAction action;

    public ShareDialogStateEvent(AppConstants.PromptAction action) {
        this.action = action;
    }

    public AppConstants.PromptAction getAction() {
        return action;
    }
}
