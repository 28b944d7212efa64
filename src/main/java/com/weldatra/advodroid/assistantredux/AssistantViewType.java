package com.weldatra.advodroid.assistantredux;

/**
 * How an assistant option is shown: a command button, a poll radio option, or a poll result row.
 */
public enum AssistantViewType {
    COMMAND,
    RADIO,
    RESULT
}
