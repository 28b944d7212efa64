/*
 * Three polling intervals in milliseconds: one, five and ten seconds.
 */
package app.config

enum class Frequency(val intervalMillis: Long) {

    FREQUENT(1000L),
    AVERAGE(5000L),
    RARE(10000L)
}
