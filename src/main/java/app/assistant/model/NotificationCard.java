/*
 * Models one notification row. The main constructor stores the notification's text, timestamp,
 * link, badge, avatar and action, with the title going into the observable headerText. The getters
 * pick what to show: getLink prefers the avatar's navigation URL, getDisplayText prefers the title
 * over the message, and hasContent checks whether any text field is non-empty. The short
 * constructor makes an empty placeholder row.
 */
package app.assistant.model;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.cgdb.android.googleplay.R;

public class NotificationCard<T> extends LandingCard<T> {

    public final Action action;
    public final AvatarInfo avatar;
    public final Integer badgeCount;
    public final String link;
    public final String notificationId;
    public final String timestamp;
    public final String title2;
    public final String message;

    public NotificationCard(String header, String notificationId,
                            String title,
                            String message, String timestamp,
                            String link,
                            Integer badgeCount, AvatarInfo avatar,
                            Action action) {

        this.notificationId = notificationId;
        cardType = AssistantSectionType.NOTIFICATION;
        layoutId = R.layout.item_assistant_notification;
        // The header argument is stored in title2, not in the inherited header field. The short
        // constructor sets header separately.
        this.title2 = header;

        headerText.set(title);
        this.message = message;
        this.timestamp = timestamp;
        this.link = link;

        this.badgeCount = badgeCount;
        this.avatar = avatar;
        this.action = action;
    }

    public String getLink() {
        // Each step of the chain is null-checked, so a missing avatar, action or navigation falls
        // back to the plain link field.
        if (avatar != null && avatar.getAction() != null && avatar.getAction().navigation != null) {
            return avatar.getAction().navigation.url;
        }

        return link;
    }

    public String getDisplayText() {
        // Order decides the result. For title "New" and message "Hi" this returns "New". For an
        // empty title it returns "Hi", and when both are empty it returns "".
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(headerText.get())) {
            return headerText.get();
        } else if (org.apache.commons.lang3.StringUtils.isNotEmpty(message)) {
            return message;
        }

        return "";
    }

    public boolean hasContent() {
        // True if any one of timestamp, title or message is non-empty. A card made with the short
        // constructor has all three empty, so it returns false.
        return org.apache.commons.lang3.StringUtils.isNotEmpty(timestamp)
               || (headerText.get() != null && org.apache.commons.lang3.StringUtils.isNotEmpty(headerText.get().toString()))
               || org.apache.commons.lang3.StringUtils.isNotEmpty(message);
    }

    public NotificationCard(String header, String notificationId) {
        // Passes empty strings, badge 0 and null avatar and action. The row therefore shows no
        // text and getLink returns "".
        this(header, notificationId, "", "", "", "", 0, null, null);
        this.header = header;

        cardType = AssistantSectionType.NOTIFICATION;
        layoutId = R.layout.item_assistant_notification;
    }
}
