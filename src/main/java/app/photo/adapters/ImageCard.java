package app.photo.adapters;

/**
 * The feed card of a note post: its text on a card of the note's colour (see Attributes.getIntBorderColor), opened
 * like any article card.
 */
public class ImageCard extends ArticleCard {
}
