package paging;

import androidx.paging.DataSource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import javax.inject.Inject;

import app.core.SessionStore;
import content.channel.ui.ChannelViewModel;

/**
 * Pages the stored channels of the current program as channel cards shown at a screen location.
 */
public class ChannelPageFactory {

    public final ApplicationDataBase database;

    @Inject
    public ChannelPageFactory(ApplicationDataBase database) {
        this.database = database;
    }

    /** The program's channels as cards at {@code location}; "-1" marks the cards as not tracked by position. */
    public DataSource.Factory<Integer, ChannelViewModel> create(String location) {
        // The stored query reads (excluded channel id, program identifier); no channel is excluded here.
        return database.getMediaDao()
                .getPagedByProgram("", SessionStore.getProgramToken())
                .map(channel -> new ChannelViewModel(channel.getId(), location, "-1",
                        SessionStore.getProfileId(), channel));
    }
}
