package com.weldatra.advodroid.events

import com.weldatra.advodroid.AppConstants

/**
 * Sent with the current stage of the device session guard.
 */
class DeviceMiriFenEvent
/**
 * Constructor
 *
 * @param currentStage: Stage of the guard.
 */
    (var currentStage: AppConstants.LoginPromptType)
