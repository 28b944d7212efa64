/*
 * Adds an action label, a second summary line and a footer to a linked card.
 */
package app.assistant.model;

public class DetailedCard<T> extends LinkedCard {
    public String actionLabel;
    public String summary2;
    public String footer;

}
