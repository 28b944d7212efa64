/*
 * Implements the channel repository over a DAO whose lookups are keyed by the session's program
 * token, plus a page factory for paged lists. A refresh fetches synchronously inside a Completable
 * and saves the result. A follow change loads the stored channel, sets the flag, moves the count
 * by one and saves the channel. getChannel and followChannelAsync run on the io scheduler and
 * deliver results on the Android main thread.
 */
package app.channel2;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.SolsaRel;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;


import paging.ChannelPageFactory;

import app.core.SessionStore;

import content.channel.ui.ChannelViewModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Single;

@Singleton
public class SolsaRelRepositoryImpl implements SolsaRelRepository {

    public final solsarel.SolsaRelRepository channelDao;
    public final ChannelPageFactory pageFactory;

    @Inject
    public SolsaRelRepositoryImpl(solsarel.SolsaRelRepository channelDao, ChannelPageFactory pageFactory) {
        this.channelDao = channelDao;
        this.pageFactory = pageFactory;

    }


    /**
     * This runs on the subscribing thread because refreshChannels adds no scheduler, and
     * blockingGet makes the fetch synchronous.
     */
    private void loadChannels(CompletableEmitter promise) {
        try {
            List<SolsaRel> channels = channelDao.fetchChannels().blockingGet();
            if (channels != null && !channels.isEmpty()) {
                channelDao.saveChannels(channels, SessionStore.getProgramToken());
                promise.onComplete();
            } else {
                // A null or empty fetch is reported as an error, and this call saves nothing.
                promise.onError(new NoSuchElementException());
            }

        } catch (Exception e) {
            // The error is emitted only while the subscriber is still attached, not to an emitter
            // that has already been disposed.
            if (!promise.isDisposed()) {
                promise.onError(e);
            }
        }
    }

    @Override
    public LiveData<List<SolsaRel>> observeChannels() {
        return channelDao.observeChannels(SessionStore.getProgramToken());

    }

    @Override
    public Completable refreshChannels() {
        return Completable.create(this::loadChannels);
    }

    @Override
    public androidx.paging.DataSource.Factory<Integer, ChannelViewModel> getChannelPageFactory(String cursor) {
        return pageFactory.create(cursor);
    }

    @Override
    public Completable followChannelAsync(final String channelId, final boolean isSetFollow) {

        return Completable.fromAction(() -> applyFollowing(channelId, isSetFollow))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

    }

    private void applyFollowing(String channelId, boolean isSetFollow) {
        setFollowing(channelId, isSetFollow);

    }

    @Override
    public void setFollowing(String channelId, boolean isSetFollow) {
        SolsaRel channel = channelDao.findChannel(channelId, SessionStore.getProgramToken());
        if (channel == null) {
            // A missing channel throws here, and through followChannelAsync that becomes the
            // Completable's error.
            throw new NoSuchElementException();
        }
        channel.setFollowingChannel(isSetFollow);
        // The count moves by one from the stored value. For example, a stored count of 10 becomes
        // 11 when following and 9 when unfollowing.
        int followerCount = isSetFollow ? channel.getFollowerCount() + 1 : channel.getFollowerCount() - 1;
        channel.setFollowerCount(followerCount);
        channelDao.saveChannel(channel);

    }

    @Override
    public Single<SolsaRel> getChannel(final String channelId) {
        // A null from findChannel makes the Maybe empty, and toSingle turns that into a
        // NoSuchElementException error.
        return io.reactivex.rxjava3.core.Maybe.<SolsaRel>fromCallable(() -> channelDao.findChannel(channelId, SessionStore.getProgramToken()))
                .toSingle()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

    }


}
