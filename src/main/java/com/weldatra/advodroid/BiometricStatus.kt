/*
 * Maps a stored status string onto a BiometricState value, so null or unrecognized input becomes
 * PENDING.
 */
package com.weldatra.advodroid

import biometric.BiometricState

enum class BiometricStatus(val value: String) {
    GRANTED("granted"), NOT_GRANTED("not_granted"), PENDING("pending");

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Granted" yields PENDING.
         */
        fun fromValue(value: String?): BiometricState {
            return if (value == "granted") {
                BiometricState.GRANTED
            } else if (value == "not_granted") {
                BiometricState.NOT_GRANTED
            } else {
                BiometricState.PENDING
            }
        }
    }
}
