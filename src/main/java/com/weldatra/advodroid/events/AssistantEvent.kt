/*
 * Pairs a mutable category from the nested enum with a generic, mutable payload.
 */
package com.weldatra.advodroid.events

class AssistantEvent<T>(var type: AssistantEventType, var payload: T) {

    enum class AssistantEventType {
        NOTIFICATION_DISMISS, TODO, ASSISTANT_COMMAND, INBOX_NOTIFICATION, NAVIGATION;
    }
}
