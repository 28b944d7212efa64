/*
 * Event mapper that returns each event unchanged; every instance counts as equal.
 */
package app.events

import telemetry.EventMapper

class IdentityTransformer<T> : EventMapper<T> {
        override fun map(event: T): T = event

        override fun equals(other: Any?) = other is IdentityTransformer<*>

        // always equal
        override fun hashCode(): Int = 0
}
