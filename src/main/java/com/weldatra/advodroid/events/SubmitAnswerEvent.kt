package com.weldatra.advodroid.events

import com.weldatra.advodroid.AppConstants

/**
 * Outcome of one submitted question; responses may be null, unlike other fields.
 */
class SubmitAnswerEvent

/***
 * Description: Event posted when a question is submitted. Success or failure.
 */
(val feedId: String,
 val status: AppConstants.Outcome,
 val actionType: String,
 val failureText: String,
 val responses: Map<String, String>?)
