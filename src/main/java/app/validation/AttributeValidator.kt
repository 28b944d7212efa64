/*
 * Declares a contract of three operations: one over string lists, one over string-to-Long maps,
 * and one over string-keyed maps of any value type.
 */
package app.validation

interface AttributeValidator {
    fun trimValues(values: List<String>): List<String>
    fun clampCounts(values: Map<String, Long>): Map<String, Long>
    fun <T> validateAttributes(
        values: Map<String, T>,
        min: String? = null,
        max: String? = null,
        required: Set<String> = setOf()
    ): Map<String, T>
}
