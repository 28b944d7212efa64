/*
 * Holds one assistant list entry: a fixed kind, the result it shows and an id, all set once in the
 * constructor, plus a message that can still be changed.
 */
package app.assistant.model2;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;

public class AssistantItem {

    public enum ItemType {
        CONTENT,
        PROFILE,
        CHANNEL,
        VIEW_ALL,
        SUMMARY,
        LINK,
        POLL;
    }

    public final ItemType type;
    public final AssistantResultModel result;
    public String message;
    public final String id;

    public AssistantItem(ItemType type, AssistantResultModel result, String id) {
        this.type = type;
        this.result = result;
        this.id = id;
    }
}
