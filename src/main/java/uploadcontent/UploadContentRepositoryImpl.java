/*
 * Stores upload content jobs by delegating each JobRepository operation to the injected
 * UploadContentRepository. Inserts, removals and lookups are wrapped as a Completable or Single
 * that runs on IoScheduler's computation scheduler and, except for updateJob, delivers results on
 * the main thread. The job list is passed straight through as LiveData from the DAO. Removing a
 * job also deletes the local file at the given path, and nothing runs until the returned stream is
 * subscribed.
 */
package uploadcontent;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mainthread.MainThreadScheduler;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import schedulers.IoScheduler;

import upload.UploadContentRepository;

import app.feature.FileUtils;

/**
 * Scoped so one instance is shared by every caller that injects it.
 */
@Singleton
public class UploadContentRepositoryImpl implements JobRepository {

    public final UploadContentRepository dao;

    @Inject
    public UploadContentRepositoryImpl(UploadContentRepository dao) {
        this.dao = dao;
    }

    @Override
    public LiveData<List<UploadContentJobModel>> getUploads() {
        return dao.observeJobs();
    }

    @Override
    public Completable insertUpload(UploadContentJobModel model) {
        // fromAction defers the insert until subscription, and an exception from the DAO reaches
        // the subscriber's onError.
        return Completable.fromAction(() -> insertModel(model))
                .subscribeOn(IoScheduler.getComputationScheduler())
                .observeOn(MainThreadScheduler.getMainThreadScheduler());
    }

    private void insertModel(UploadContentJobModel model) {
        dao.insertJob(model);
    }

    @Override
    public Completable removeUpload(String id, String thumbnailPath) {
        // Named thumbnailPath here, but it receives the uriPath passed by the deleteJob default.
        return Completable.fromAction(() -> removeUploadAndLog(id, thumbnailPath))
                .subscribeOn(IoScheduler.getComputationScheduler())
                .observeOn(MainThreadScheduler.getMainThreadScheduler());
    }

    /**
     * The upload jobs wait for this on their worker thread or in a request's answer on the main thread, so it
     * completes on the io thread without handing back to the main thread.
     */
    @Override
    public Completable updateJob(String tag, String uriPath) {
        // deleteJob still goes through removeUpload and completes on the main thread; only
        // updateJob omits that hop.
        return Completable.fromAction(() -> removeUploadAndLog(tag, uriPath))
                .subscribeOn(IoScheduler.getComputationScheduler());
    }

    /**
     * The row is deleted before the file, so if dao.deleteJob throws, the file is kept and the
     * Completable errors.
     */
    private void removeUploadAndLog(String id, String thumbnailPath) {
        dao.deleteJob(id);
        FileUtils.deleteFile(thumbnailPath);
    }

    @Override
    public Single<UploadContentJobModel> fetchUpload(String id) {
        // fromCallable in RxJava 3 fails the Single with a NullPointerException if findJob returns
        // null.
        return Single.fromCallable(() -> dao.findJob(id))
                .subscribeOn(IoScheduler.getComputationScheduler())
                .observeOn(MainThreadScheduler.getMainThreadScheduler());
    }
}
