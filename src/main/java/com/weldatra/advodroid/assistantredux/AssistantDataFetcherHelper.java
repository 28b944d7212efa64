package com.weldatra.advodroid.assistantredux;

import app.assistant.model.LandingCard;

/**
 * Loads (or reloads, from the retry button of a card's error state) the data of an assistant landing card.
 */
public interface AssistantDataFetcherHelper {
    void loadCard(LandingCard card);
}
