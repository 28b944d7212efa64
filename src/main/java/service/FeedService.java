package service;

import androidx.lifecycle.LiveData;


import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import api.ApiErrorHandler;
import api.requests.ProgramApi;
import app.assistant2.ItemCache;
import app.core.SessionStore;
import app.programsource.ProgramApiWrapper;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import model.ProfileRecord;
import submissions.SubmissionListResponse;

/**
 * The member profiles: kept in the profileNew table and fetched from the program's profile endpoints.
 */
@Singleton
public class FeedService {

    public final ApplicationDataBase database;
    public final ProgramApi programApi;

    @Inject
    public FeedService(ApplicationDataBase database, ProgramApiWrapper programApiWrapper) {
        this.database = database;
        this.programApi = programApiWrapper.programApi;
    }

    private ItemCache profiles() {
        return database.getProfileDao();
    }

    /** The stored profile, updated as the table changes. */
    public LiveData<ProfileRecord> observe(String id) {
        return profiles().observeItem(id);
    }

    /** The stored profile, if any. */
    public Maybe<ProfileRecord> getRecord(String id) {
        return profiles().flowItem(id);
    }

    public Completable save(ProfileRecord profile) {
        return Completable.fromAction(() -> profiles().insert(profile)).compose(FeedService::offMainThread);
    }

    public Completable delete(String id) {
        return Completable.fromAction(() -> {
            ProfileRecord record = new ProfileRecord();
            record.setId(id);
            profiles().deleteVarargs(record);
        }).compose(FeedService::offMainThread);
    }

    /** The profile as its edit form shows it (profiles/{id}/edit). */
    public Single<ProfileRecord> fetch(String id) {
        return Single.create(emitter -> programApi.getProfile(SessionStore.getSessionId(), id,
                SessionStore.getProgramId(), SessionStore.getProgramToken(),
                response -> emitProfile(emitter, response), ApiErrorHandler.emittingTo(emitter)));
    }

    /** The profile as others see it, with its share block (profiles/{id}). */
    public Single<ProfileRecord> fetchWithShareUrl(String id) {
        return Single.create(emitter -> programApi.getProfileData(SessionStore.getSessionId(), id,
                SessionStore.getProgramId(), response -> emitProfile(emitter, response), ApiErrorHandler.emittingTo(emitter)));
    }

    public Single<SubmissionListResponse> fetchSubmissions(String profileId, String state, String orderBy, int page) {
        return Single.create(emitter -> programApi.getSubmissions(SessionStore.getSessionId(), profileId,
                SessionStore.getProgramId(), state, orderBy, page, emitter::onSuccess, ApiErrorHandler.emittingTo(emitter)));
    }

    /** Runs the table change on io and answers on the main thread, where its callers observe the table. */
    private static Completable offMainThread(Completable change) {
        return change.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void emitProfile(SingleEmitter<ProfileRecord> emitter, ProfileDataResponse response) {
        if (response != null && response.getData() != null) {
            emitter.onSuccess(response.getData());
        } else if (!emitter.isDisposed()) {
            emitter.onError(new NoSuchElementException("no profile in the response"));
        }
    }
}
