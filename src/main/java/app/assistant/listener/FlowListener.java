/*
 * Callbacks reporting a ready or failed flow with its landing card, and page selection.
 */
package app.assistant.listener;

import app.assistant.model.LandingCard;

public interface FlowListener {
    void onFlowReady(LandingCard landingCard);

    void onPageSelected(int position);

    void onFlowError(LandingCard landingCard);
}
