package com.weldatra.advodroid.submitcontent.channelselection

/**
 * Defines the different types of channel categories for grouping and style coding the UI.
 */
enum class ChannelCategory {
    YOUR,
    AUTO,
    APPROVAL,
    ALL,
    NONE;

    /**
     * Whether this category conflicts with another category so an item from this and other category not allowed
     * to be included in the same state.
     * For example, selecting an item from the YOUR category will prevent selecting any item coming from AUTO or APPROVAL.
     */
    fun conflictsWith(other: ChannelCategory): Boolean {
        return (this == YOUR && (other == AUTO || other == APPROVAL)) ||
                ((this == AUTO || this == APPROVAL) && other == YOUR)
    }
}
