/*
 * Holds a lookup code plus at most one of a count or an extra string, depending on the constructor
 * used; unset fields stay 0 or null.
 */
package com.weldatra.advodroid.events

class FlowNavigationEvent {
    var lookupCode: String
    var count: Int = 0
    var extra: String? = null

    constructor(lookupCode: String) {
        this.lookupCode = lookupCode
    }

    constructor(lookupCode: String, count: Int) {
        this.lookupCode = lookupCode
        this.count = count
    }

    constructor(lookupCode: String, extra: String?) {
        this.lookupCode = lookupCode
        this.extra = extra
    }
}
