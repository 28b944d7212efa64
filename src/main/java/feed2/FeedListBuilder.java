package feed2;

import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

import app.assistant.model.AssistantCard;
import app.assistant.model.ResourceCard;
import app.assistant.model.ResourcesLandingCard;

/**
 * Builds the cards of one page (batch) of the resources feed: a resources card holding a resource card per feed
 * item, each placed at its position in the whole resources list.
 */
public class FeedListBuilder {

    /** The cards of the page {@code batchNumber} (from 1) of the resources list, from its feed response. */
    public List<AssistantCard> build(FeedResponse response, int batchNumber) {
        List<AssistantCard> cards = new ArrayList<>();
        List<Feed> feeds = response.getFeedItems();
        if (feeds == null || feeds.isEmpty()) {
            return cards;
        }
        int pageSize = response.getMeta() != null && response.getMeta().getPage() != null
                ? response.getMeta().getPage().getSize() : feeds.size();
        int offset = Math.max(batchNumber - 1, 0) * pageSize;

        ResourcesLandingCard card = new ResourcesLandingCard(null, null);
        for (Feed feed : feeds) {
            ResourceCard item = new ResourceCard(feed.getPreviewImage(), feed.getTitle(), feed.getLinkUrl(), feed);
            item.position = offset + card.items.size();
            card.items.add(item);
        }
        cards.add(card);
        return cards;
    }
}
