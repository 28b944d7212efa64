/*
 * Immutable pair; the out parameters let a Tuple<Int, String> be used as a Tuple<Any, Any>.
 */
package util

class Tuple<out E, out A>(val first: E, val second: A)
