/*
 * Extends the assistant card with link text, a link URL and an image URL.
 */
package app.assistant.model;

public class LinkedCard extends AssistantCard {

    public String linkText, linkUrl, imageUrl;

}
