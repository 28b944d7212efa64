package app.channel2;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.SolsaRel;

import java.util.List;

import content.channel.ui.ChannelViewModel;

import uk.b_2;
import uk.p_2;

public interface SolsaRelRepository {

    LiveData<List<SolsaRel>> observeChannels();

    b_2 refreshChannels();

    z3.d_2.b_2<Integer, ChannelViewModel> getChannelPageFactory(String cursor);

    b_2 followChannelAsync(final String channelId, final boolean isSetFollow);

    void setFollowing(String channelId, boolean isSetFollow);

    p_2<SolsaRel> getChannel(String channelId);
}
