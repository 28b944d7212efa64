package uploadcontent;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

/**
 * Upload content jobs can be stored and retrieved using interface methods.
 */
public interface JobRepository {
    LiveData<List<UploadContentJobModel>> getUploads();

    Completable insertUpload(UploadContentJobModel model);

    Completable removeUpload(String id, String uriPath);

    Single<UploadContentJobModel> fetchUpload(String id);

    /**
     * Stores the upload job so it can be restored and listed.
     */
    default Completable saveJob(UploadContentJobModel model) {
        return insertUpload(model);
    }

    /**
     * Finishes the upload job with the given tag: removes it from the store together with
     * its local file at uriPath.
     */
    default Completable updateJob(String tag, String uriPath) {
        return removeUpload(tag, uriPath);
    }

    /**
     * Deletes the upload job with the given tag and its local file at uriPath.
     */
    default Completable deleteJob(String tag, String uriPath) {
        return removeUpload(tag, uriPath);
    }

    /**
     * All stored upload jobs.
     */
    default LiveData<List<UploadContentJobModel>> getJobs() {
        return getUploads();
    }

    /**
     * Loads the stored upload job with the given tag.
     */
    default Single<UploadContentJobModel> loadJob(String tag) {
        return fetchUpload(tag);
    }

    /**
     * Loads the stored upload job with the given tag.
     */
    default Single<UploadContentJobModel> getJob(String tag) {
        return fetchUpload(tag);
    }
}
