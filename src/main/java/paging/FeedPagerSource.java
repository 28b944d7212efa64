package paging;

import androidx.paging.DataSource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import javax.inject.Inject;

import app.cache2.ProgramStore;
import app.core.SessionStore;
import app.feed.cards.CardModel;
import conversion.ModelConverter;
import text.StringUtils;

/**
 * Pages the stored feed items of a channel, or of a feed filter of the current program, as cards.
 */
public class FeedPagerSource {

    public final ApplicationDataBase database;
    public final ProgramStore programStore;

    @Inject
    public FeedPagerSource(ApplicationDataBase database, ProgramStore programStore) {
        this.database = database;
        this.programStore = programStore;
    }

    /**
     * The feed of {@code channelId} when one is given, else the feed stored under {@code filterType}
     * (the program's feed when there is no filter either), each page converted by {@code modelConverter}.
     */
    public DataSource.Factory<Integer, CardModel> create(String filterType, String channelId,
                                                        ModelConverter modelConverter) {
        DataSource.Factory<Integer, com.weldatra.advodroid.api.model.feed.Feed> feeds =
                StringUtils.isValid(channelId)
                        ? database.getEntryDao().createFeedPagingSource(channelId, SessionStore.getSessionId())
                        : database.getEntryDao().createFeedSourceWithFallback(filterType,
                                SessionStore.getProgramIdentifier());
        return feeds.mapByPage(modelConverter::convert);
    }
}
