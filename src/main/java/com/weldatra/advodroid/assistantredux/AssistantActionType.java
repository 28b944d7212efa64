package com.weldatra.advodroid.assistantredux;

/**
 * Keys of the assistant actions that the assistant bootstrap maps to endpoints
 * (table assistant_actions_redux: action, endpoint, method).
 */
public enum AssistantActionType {
    SEARCH("search"),
    SEARCH_HISTORY("search_history"),
    LIST_ALL_COMMANDS("list_all_commands"),
    ACK_NOTIFICATION("ack_notification"),
    ACK_ALL_NOTIFICATION("ack_all_notification"),
    ASSETS_SYNC("assets_sync");

    private final String action;

    AssistantActionType(String action) {
        this.action = action;
    }

    /** The action key, as the bootstrap names it. */
    public String getAction() {
        return action;
    }

    /** Same key, under the name the endpoint look-ups use. */
    public String getType() {
        return action;
    }

    /** Same key, under the name the asset sync uses. */
    public String getValue() {
        return action;
    }
}
