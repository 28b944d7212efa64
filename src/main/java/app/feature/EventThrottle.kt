/*
 * Rate-limits events by remembering when each event last arrived and refusing it until its
 * interval has passed. One shared instance is created on first access through instance, and six
 * predefined events carry fixed intervals in milliseconds.
 */
package app.feature

import java.util.Objects

class EventThrottle private constructor() {

    private val lastFired = HashMap<ThrottleEvent, Long>()

    fun shouldFire(event: ThrottleEvent): Boolean {
        val last = lastFired[event]
        // An event fires on first sight or once more than intervalMillis has passed. With eventOne
        // (550), calls 600 ms apart fire but calls 500 ms apart do not.
        val result = if (last == null || System.currentTimeMillis() - last > event.intervalMillis) true else false
        // The time is recorded on every call, even a refused one, so calls that keep arriving
        // closer together than the interval stay refused.
        lastFired[event] = System.currentTimeMillis()
        return result
    }

    class ThrottleEvent(var code: Int, var intervalMillis: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ThrottleEvent) {
                return false
            }
            return code == other.code && intervalMillis == other.intervalMillis
        }

        override fun hashCode(): Int {
            return Objects.hash(code, intervalMillis)
        }
    }

    companion object {
        lateinit var eventQueue: EventThrottle

        @JvmField
        val eventOne = ThrottleEvent(1, 550)
        @JvmField
        val eventTwo = ThrottleEvent(2, 800)
        @JvmField
        val eventThree = ThrottleEvent(3, 2000)
        @JvmStatic
        val eventFour = ThrottleEvent(4, 200)
        @JvmStatic
        val eventFive = ThrottleEvent(5, 150)
        @JvmStatic
        val eventSix = ThrottleEvent(6, 2000)

        @JvmStatic
        val instance: EventThrottle
            get() {
                if (!::eventQueue.isInitialized) {
                    eventQueue = EventThrottle()
                }
                return eventQueue
            }
    }
}
