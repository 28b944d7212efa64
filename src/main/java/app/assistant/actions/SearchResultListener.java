package app.assistant.actions;

import android.view.View;

import app.assistant.model2.AssistantMessage;

/**
 * Listener to receive the input search text for the current query and to submit the new
 * request to the search view.
 */
public interface SearchResultListener {
    void submitRequest(final String query, final String endpoint, final String verb, final String payload);
    String getQuery();
    void onItemClicked(final View widget, final AssistantMessage message);
}
