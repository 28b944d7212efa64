package conversion;

import android.content.Context;

import app.cache2.FeatureFlagCache;
import app.cache2.ProgramStore;
import app.feed.cards.CardModel;
import app.photo.adapters.ArticleCard;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Converts the feeds of a page into the card models the feed lists show, each card knowing the profile it is
 * shown for.
 */
public class ModelConverter {

    @Inject
    public ProgramStore programStore;

    @Inject
    public FeatureFlagCache featureFlagCache;

    private final String profileId;

    public ModelConverter(Context context, String channelId, String location, String profileId) {
        this.profileId = profileId;
        WeldaTraApplication.getAppEntryPoint().injectModelConverter(this);
    }

    public List<CardModel> convert(List<Feed> feeds) {
        List<CardModel> cards = new ArrayList<>(feeds.size());
        for (int i = 0; i < feeds.size(); i++) {
            Feed feed = feeds.get(i);
            ArticleCard card = new ArticleCard();
            card.setFeed(feed);
            card.setTitle(feed.getTitle());
            card.setProfileId(profileId);
            card.displayPosition = i;
            cards.add(card);
        }
        return cards;
    }
}
