package reporting

/** Where a reported error comes from. */
enum class ErrorSource {
    /** The app's own code. */
    SOURCE
}
