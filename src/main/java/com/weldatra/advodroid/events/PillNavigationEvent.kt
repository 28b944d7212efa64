package com.weldatra.advodroid.events

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse

/**
 * Updates pill navigation.
 */
class PillNavigationEvent
/**
 * Constructor
 *
 * @param selectedPill: Pill to be selected.
 * @param position: Position of the pill to be selected.
 * @param smoothScroll: If the scrolling should be smooth, or not.
 */
(var selectedPill: AuthenticationFlowResponse.Pill,
 var position: Int,
 var smoothScroll: Boolean)
