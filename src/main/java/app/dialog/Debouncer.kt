/*
 * Contract for running an event only when calls are spaced apart.
 */
package app.dialog

interface Debouncer {
    fun debounce(event: () -> Unit)

    companion object
}
