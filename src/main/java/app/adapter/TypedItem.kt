/*
 * Marker interface tagging an item with a type parameter; declares no members.
 */
package app.adapter

interface TypedItem<T : Any>
