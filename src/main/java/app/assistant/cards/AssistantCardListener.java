/*
 * Callbacks a card fires when a link inside it, or the whole card, is tapped.
 */
package app.assistant.cards;

public interface AssistantCardListener<T> {

    void onLinkClick(String linkUrl);

    void onCardClick(T item);

}
