/*
 * Contract for reading and changing stored channel relations. It offers a live list, a refresh
 * from the source, paged view models from a cursor, single-channel lookup and follow toggling.
 */
package app.channel2;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.SolsaRel;

import java.util.List;

import content.channel.ui.ChannelViewModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface SolsaRelRepository {

    LiveData<List<SolsaRel>> observeChannels();

    Completable refreshChannels();

    androidx.paging.DataSource.Factory<Integer, ChannelViewModel> getChannelPageFactory(String cursor);

    Completable followChannelAsync(final String channelId, final boolean isSetFollow);

    void setFollowing(String channelId, boolean isSetFollow);

    Single<SolsaRel> getChannel(String channelId);
}
