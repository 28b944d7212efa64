package com.weldatra.advodroid.events

/**
 * Sent when the current program membership has changed
 */
class ProgramMembershipDataChanged(val membershipChanged: Boolean)
