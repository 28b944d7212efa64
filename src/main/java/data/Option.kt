package data

/** One choice of a select field of the profile: the text shown and the value sent. */
class Option {
    var label: String? = null
    var value: String? = null
}
