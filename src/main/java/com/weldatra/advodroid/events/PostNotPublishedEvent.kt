package com.weldatra.advodroid.events

import com.weldatra.cgdb.android.googleplay.R

class PostNotPublishedEvent {
    val messageResId: Int

    constructor() {
        this.messageResId = R.string.post_not_yet_published
    }

    /**
     * Constructor
     *
     * @param messageResId: String resource of the message.
     */
    constructor(messageResId: Int) {
        this.messageResId = messageResId
    }
}
