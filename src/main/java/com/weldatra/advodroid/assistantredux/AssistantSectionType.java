package com.weldatra.advodroid.assistantredux;

/**
 * Sections of the assistant landing and explore screens; the type is the bootstrap type of the section.
 */
public enum AssistantSectionType {
    NOTIFICATION("notifications"),
    POLL("polls"),
    QUICK_ACTIONS("quick_actions"),
    RESOURCES("resources"),
    SERVICES("services"),
    TODO("todos");

    private final String type;

    AssistantSectionType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
