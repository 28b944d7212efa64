/*
 * Runs an event only if the time since the previous call, suppressed or not, reaches
 * EventThrottle.eventFour's interval.
 */
package app.dialog

import app.feature.EventThrottle

class DebouncerImpl : Debouncer {

    private var lastEventTime: Long = 0

    override fun debounce(event: () -> Unit) {
        val eventFrequency = now() - lastEventTime
        if (eventFrequency >= EventThrottle.eventFour.intervalMillis) {
            event()
        }
        lastEventTime = now()
    }

    private fun now() = System.currentTimeMillis()
}
