/*
 * Feedless placeholder card with a fixed id and a "loading" type, so it can sit in a card list
 * without feed data.
 */
package app.photo.adapters;

import com.weldatra.advodroid.api.model.feed.Feed;

import app.feed.cards.CardModel;

public class LoadingCard extends CardModel {

    @Override
    public String getId() {
        return "-9";
    }

    @Override
    public Feed getFeed() {
        return null ;
    }

    @Override
    public String getCardType() {
        return "loading";
    }
}
