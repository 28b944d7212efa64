/*
 * Factory extension so callers write Debouncer.createDebouncer() for the default implementation.
 */
package app.dialog

fun Debouncer.Companion.createDebouncer(): Debouncer = DebouncerImpl()
