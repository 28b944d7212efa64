/*
 * Immutable holder for a single error string, nothing else.
 */
package com.weldatra.advodroid.events

class SubmissionErrorEvent(val errorString: String)
