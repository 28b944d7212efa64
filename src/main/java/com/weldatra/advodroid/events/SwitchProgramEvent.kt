package com.weldatra.advodroid.events

/**
 * Asks to switch the session to the program with [programId] and [slug] (a blank slug: look the program up
 * by id; [domain]: the server to look it up on), then to open [bundleKey] in it. [url] is the bundle key with
 * the program slug appended, once the program is resolved.
 */
class SwitchProgramEvent(
    val programId: String?,
    val bundleKey: String?,
    var slug: String?,
    val domain: String?
) {
    var url: String? = null
}
