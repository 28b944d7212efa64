/*
 * Holds a card built around one Action, together with a link back to its parent card data and
 * several display strings for id, icon, download and detail text.
 */
package app.assistant.model;

import com.weldatra.advodroid.api.model.iaction.Action;

/**
 * A {@link DetailedCard} that carries a single {@link Action}.
 */
public class ActionCard<T> extends DetailedCard<T> {
    public String actionId;

    public CardData<T> parent;
    public Action action;

    public String id;
    public String iconUrl;
    public String downloadUrl;
    public String displayDetail;
    public String displayDetail2;
    public CardData<?> botInfoLayout;

    public Action getAction() {
        return action;
    }

    public String getHeaderTitle() {
        return header;
    }

    public String getTitle2() {
        // Gives the navigation title only when the action exists and is a navigation action.
        // Otherwise it gives the empty string.
        return action != null && action.isNavigationAction() ? action.navigation.title : "";
    }

}
