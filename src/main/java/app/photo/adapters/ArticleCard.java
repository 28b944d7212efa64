/*
 * Data-binding card model for an article backed by a Feed. getId and getCardType read from the
 * feed, so setFeed must run before either is called. setTitle stores the title and raises a change
 * notification. Each refresh method raises a notification with its own fixed id and keeps nothing
 * from its argument.
 */
package app.photo.adapters;

import com.weldatra.advodroid.api.model.feed.Feed;

import app.feed.cards.CardModel;

public class ArticleCard extends CardModel {
    public String title;

    @Override
    public String getId() {
        return feed.getId();
    }

    public Feed feed;


    @Override
    public String getCardType() {
        return feed.getType();
    }

    public void refreshLabel(String s) {
        notifyPropertyChanged(73);
    }

    public void refreshTitle(String s) {
        notifyPropertyChanged(50);
    }


    @Override
    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public void refreshSubtitle(String s) {
        notifyPropertyChanged(144);
    }

    public void refreshVisibility(boolean visible) {
        notifyPropertyChanged(107);
    }

    public void refreshAction(String s) {
        notifyPropertyChanged(7);
    }

    public void refreshCount(int count) {
        notifyPropertyChanged(148);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(183);
    }
}
