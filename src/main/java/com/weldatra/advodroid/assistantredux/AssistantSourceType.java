package com.weldatra.advodroid.assistantredux;

/**
 * Source of an assistant list, from the type the server gives a bootstrap item or a services response.
 * Unknown types map to {@link #UNKNOWN}.
 */
public enum AssistantSourceType {
    INBOX("inbox"),
    NOTIFICATIONS("notifications"),
    SERVICES("services"),
    LANDING("landing"),
    UNKNOWN("unknown");

    private final String key;

    AssistantSourceType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static AssistantSourceType fromKey(String key) {
        for (AssistantSourceType type : values()) {
            if (type.key.equalsIgnoreCase(key)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
