package com.weldatra.advodroid.events

class ResetPasswordEvent {

    @JvmField
    var email: String? = null

    @JvmField
    var password: String

    @JvmField
    var endPoint: String

    @JvmField
    var verificationCode: String? = null

    /**
     * @param email String
     * @param mPassword String
     * @param verificationCode String
     * @param endPoint String
     */
    constructor(email: String?, mPassword: String, verificationCode: String?, endPoint: String) {
        this.email = email
        this.password = mPassword
        this.verificationCode = verificationCode
        this.endPoint = endPoint
    }

    /**
     * @param email String
     * @param mPassword String
     * @param endPoint String
     */
    constructor(email: String?, mPassword: String, endPoint: String) {
        this.email = email
        this.password = mPassword
        this.endPoint = endPoint
    }
}
