package com.weldatra.advodroid.events

/**
 * Fired when keyboard visibility state is updated, update views accordingly
 */
class KeyboardVisibilityEvent(val visible: Boolean) {

    companion object {

        fun createHidden(): KeyboardVisibilityEvent {
            return KeyboardVisibilityEvent(false)
        }

        fun createVisible(): KeyboardVisibilityEvent {
            return KeyboardVisibilityEvent(true)
        }
    }
}
