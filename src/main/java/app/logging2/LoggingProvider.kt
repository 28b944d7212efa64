/*
 * Declares LoggingProvider, built from an e9.a_2 logger, as ra.e_2.
 */
package app.logging2

class LoggingProvider(logger: e9.a_2) : ra.e_2 {
    companion object {}
}
