package app.assistant.model;

import com.weldatra.advodroid.api.model.feed.Feed;

public class ResourceCard extends BaseCard {

    public Feed feed;

    /** Position of the card in the resources list. */
    public int position;

    public ResourceCard(String image, String headline, String url, Feed feed) {

        this.title = image;
        this.detail = headline;
        this.subtitle = url;
        this.feed = feed;
    }

}
