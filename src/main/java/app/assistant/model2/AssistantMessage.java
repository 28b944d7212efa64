/*
 * Holds one entry of an assistant chat: its kind, an optional avatar payload, several optional
 * result and button lists, and enabled and progress state for the view. It extends the
 * data-binding observable base so layouts can bind to its fields. Constructors without an id use
 * an empty string, and those without a timestamp use the current clock time. Equality and hashing
 * cover the id, kind, result lists, buttons, enabled, progress and API model, but not the
 * timestamp, label, extra or actions.
 */
package app.assistant.model2;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;

import app.assistant.actions.AssistantAvatarData;

import java.util.List;
import java.util.Objects;

public class AssistantMessage extends androidx.databinding.BaseObservable {
    public final String id;
    public MessageType type;
    public AssistantAvatarData extra;
    public List<AssistantResultModel> items;
    public List<AssistantResultModel> categories;
    public List<AssistantResultModel> verticalItems;
    public List<AssistantResultModel> lastSearches;
    public List<ApiButtonModel> buttons;
    public List<ApiButtonModel> actions;
    public List<AssistantResultModel> shortlist;
    /**
     * Fixed at construction; equals and hashCode ignore it, so two messages made at different
     * times can still compare equal.
     */
    public final long timestamp;
    public boolean enabled = true;
    public String label;
    public int progress = 0;

    public AssistantMessageApiModel apiModel;

    public AssistantMessage(MessageType type) {
        this("", System.currentTimeMillis(), type);
    }

    /**
     * The avatar payload is set after delegation because the delegated constructor leaves it null.
     */
    public AssistantMessage(MessageType type, AssistantAvatarData extra) {
        this("", System.currentTimeMillis(), type);
        this.extra = extra;
    }

    public AssistantMessage(String id, MessageType type) {
        this(id, System.currentTimeMillis(), type);
    }

    public AssistantMessage(String id, long timestamp, MessageType type) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
    }

    /**
     * A non-null list counts even when it is empty; actions are not checked, so a message with
     * only actions reports no results.
     */
    public boolean hasResults() {
        return items != null
                || categories != null
                || verticalItems != null
                || lastSearches != null
                || buttons != null
                || shortlist != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        AssistantMessage message = (AssistantMessage) o;
        // Ternary precedence makes the whole disjunction the condition: any differing field gives
        // false, and only a full match gives true. The last clause can fire only for shortlist
        // notifications whose API models already compared equal but whose texts differ.
        return enabled != message.enabled ||
                progress != message.progress ||
                !Objects.equals(id, message.id) ||
                type != message.type ||
                !Objects.equals(items, message.items) ||
                !Objects.equals(categories, message.categories) ||
                !Objects.equals(verticalItems, message.verticalItems) ||
                !Objects.equals(lastSearches, message.lastSearches) ||
                !Objects.equals(buttons, message.buttons) ||
                !Objects.equals(shortlist, message.shortlist) ||
                !Objects.equals(apiModel, message.apiModel) ||
                (type == MessageType.ASSISTANT_SHORTLIST_NOTIFICATION && apiModel != null && !Objects.equals(apiModel.text, message.apiModel.text)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields that equals compares, so messages that compare equal hash alike.
        return Objects.hash(id, type, items, categories, verticalItems, lastSearches, buttons, enabled, progress, apiModel, shortlist);
    }

    public AssistantMessageApiModel getApiModel() {
        return apiModel;
    }

    /**
     * Creates an empty API model on first use so an avatar can be set before any model is
     * assigned.
     */
    public void setAvatar(AvatarInfo avatar) {
        if (apiModel == null) {
            apiModel = new AssistantMessageApiModel();
        }

        apiModel.avatar = avatar;
    }

    /**
     * Each kind is tagged with its sender: the user, the bot, or none for dates, notifications and
     * helper panels.
     */
    public enum MessageType {
        USER(Sender.USER),
        ASSISTANT(Sender.BOT),
        ERROR(Sender.BOT),
        ASSISTANT_ITEMS(Sender.BOT),
        ASSISTANT_ITEMS_VERTICAL(Sender.BOT),
        ASSISTANT_CATEGORIES(Sender.BOT),
        PROGRESS_SEARCH(Sender.BOT),
        PROGRESS_NOTIFICATION(Sender.BOT),
        DATE(Sender.NONE),
        ASSISTANT_LAST_SERCHES(Sender.BOT),
        ASSISTANT_SHORTLIST_NOTIFICATION(Sender.NONE),
        ASSISTANT_SHORTLIST_MORE_NOTIFICATION(Sender.NONE),
        ASSISTANT_NOTIFICATION(Sender.NONE),
        ASSISTANT_HELPER_QUICK_ACCESS(Sender.NONE),
        ASSISTANT_HELPER_DISCOVER(Sender.NONE),
        ASSISTANT_HELPER_CONVERSATION(Sender.NONE),
        ASSISTANT_HTML_BLOB(Sender.BOT),
        ASSISTANT_SUMMARY(Sender.BOT);

        MessageType(Sender sender) {
        }

        public enum Sender {
            BOT,
            USER,
            NONE,
            SERVICE
        }
    }
}
