/*
 * Article card with a bindable description; its setter stores the text and notifies bound views,
 * while id and type still come from the feed, which must be set first.
 */
package app.photo.adapters;

public class ArticleTextCard extends ArticleCard {
    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(193);
    }

    @Override
    public String getCardType() {
        return feed.getType();
    }

    @Override
    public String getId() {
        return feed.getId();
    }

}
