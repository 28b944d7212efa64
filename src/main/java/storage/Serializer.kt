package storage

/** Turns a model into the string form that is stored. */
interface Serializer<T : Any> {
    fun serialize(model: T): String
}
