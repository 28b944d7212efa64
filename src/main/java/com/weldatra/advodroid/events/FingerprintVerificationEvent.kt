package com.weldatra.advodroid.events

import com.weldatra.advodroid.AppConstants

/**
 * Sent when the stage of the fingerprint  is set.
 */
class FingerprintVerificationEvent
/**
 * Constructor
 *
 * @param currentStage: Stage of the verification. AppConstants-determined states.
 */
    (var currentStage: AppConstants.FingerprintResult)
