/*
 * The two kinds of acknowledgement request; acknowledge defaults to DEFAULT.
 */
package com.weldatra.advodroid.note

enum class AcknowledgementType {
    DEFAULT,
    PENDING_ACKNOWLEDGEMENT
}
