/*
 * Holds a mutable target URL and an optional fallback URL that stays null with the one-argument
 * constructor.
 */
package com.weldatra.advodroid.events

class ExternalNavigationEvent {

    var url: String
    var fallbackUrl: String? = null

    constructor(url: String) {
        this.url = url
    }

    constructor(url: String, fallbackUrl: String?) {
        this.url = url
        this.fallbackUrl = fallbackUrl
    }
}
