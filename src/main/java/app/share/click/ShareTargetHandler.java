package app.share.click;

import app.share.target.ShareTarget;

/**
 * Handles a tap on an app of the share sheet.
 */
public interface ShareTargetHandler {
    void onShareTargetClicked(ShareTarget target);
}
