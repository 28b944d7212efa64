package events;

import com.weldatra.advodroid.AppConstants;

/** Posted on the EventBus when a share sheet is dismissed or closed, so that the screen hosting it follows. */
public class ShareDialogStateEvent {

    private final AppConstants.PromptAction action;

    public ShareDialogStateEvent(AppConstants.PromptAction action) {
        this.action = action;
    }

    public AppConstants.PromptAction getAction() {
        return action;
    }
}
