package app.events

class IdentityTransformer<T> : d9.a_2<T> {
        override fun a(event: T): T = event

        override fun equals(other: Any?) = other is IdentityTransformer<*>

        // always equal
        override fun hashCode(): Int = 0
}
