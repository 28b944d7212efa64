package app.channel2;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.SolsaRel;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import dao.ContentChannelDao;

import paging.ChannelPageFactory;

import app.core.SessionStore;

import content.channel.ui.ChannelViewModel;

import uk.b_2;
import uk.c_2;
import uk.p_2;

@Singleton
public class SolsaRelRepositoryImpl implements SolsaRelRepository {

    public final ContentChannelDao channelDao;
    public final ChannelPageFactory pageFactory;

    @Inject
    public SolsaRelRepositoryImpl(ContentChannelDao channelDao, ChannelPageFactory pageFactory) {
        this.channelDao = channelDao;
        this.pageFactory = pageFactory;

    }


    private void loadChannels(c_2 promise) {
        try {
            List<SolsaRel> channels = channelDao.fetchChannels().d();
            if (channels != null && !channels.isEmpty()) {
                channelDao.insertChannels(channels, SessionStore.getProgramToken());
                promise.onComplete();
            } else {
                promise.a(new NoSuchElementException());
            }

        } catch (Exception e) {
            if (!promise.c()) {
                promise.a(e);
            }
        }
    }

    @Override
    public LiveData<List<SolsaRel>> observeChannels() {
        return channelDao.observeChannels(SessionStore.getProgramToken());

    }

    @Override
    public b_2 refreshChannels() {
        return b_2.h(this::loadChannels);
    }

    @Override
    public z3.d_2.b_2<Integer, ChannelViewModel> getChannelPageFactory(String cursor) {
        return pageFactory.create(cursor);
    }

    @Override
    public b_2 followChannelAsync(final String channelId, final boolean isSetFollow) {

        return b_2.n(() -> applyFollowing(channelId, isSetFollow))
                .w(rl.a_2.b())
                .r(wk.a_2.a());

    }

    private void applyFollowing(String channelId, boolean isSetFollow) {
        setFollowing(channelId, isSetFollow);

    }

    @Override
    public void setFollowing(String channelId, boolean isSetFollow) {
        SolsaRel channel = channelDao.findChannel(channelId, SessionStore.getProgramToken());
        if (channel == null) {
            throw new NoSuchElementException();
        }
        channel.setFollowingChannel(isSetFollow);
        int followerCount = isSetFollow ? channel.getFollowerCount() + 1 : channel.getFollowerCount() - 1;
        channel.setFollowerCount(followerCount);
        channelDao.updateChannel(channel);

    }

    @Override
    public p_2<SolsaRel> getChannel(final String channelId) {
        return channelDao.getChannel(channelId, SessionStore.getProgramToken())
                .s(rl.a_2.b());

    }


}
