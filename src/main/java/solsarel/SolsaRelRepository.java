/*
 * Fronts channel records with two sources: saves, lookups and observation go to the local
 * database's media DAO, while the fetch methods return RxJava Singles from the remote source.
 * Nothing here stores fetched results, so callers choose whether to pass them to the save methods.
 */
package solsarel;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.core.Single;

/**
 * Singleton scope gives one shared repository per injection component.
 */
@Singleton
public class SolsaRelRepository {
    public final ApplicationDataBase database;
    public final SolsaRelRemoteSource remoteSource;

    @Inject
    public SolsaRelRepository(
            ApplicationDataBase database,
            SolsaRelRemoteSource remoteSource
    ) {
        this.database = database;
        this.remoteSource = remoteSource;
    }

    public void saveChannel(SolsaRel channel) {
        database.getMediaDao().insertVarargs(channel);
    }

    public void saveChannels(List<SolsaRel> channels, String userId){
        // Delegates the per-user sync of the whole list to the DAO.
        database.getMediaDao().syncForProgram(channels, userId);
    }

    public SolsaRel findChannel(String id, String userId) {
        return database.getMediaDao().getChannel(userId, id);
    }

    public LiveData<List<SolsaRel>> observeChannels(String userId) {
        return database.getMediaDao().observeByProgramId(userId);
    }

    public Single<List<SolsaRel>> fetchChannels() {
        return remoteSource.fetchChannels();
    }

    public Single<SolsaRel> fetchChannel(String id, String userId) {
        return remoteSource.fetchChannel(id);
    }
}
