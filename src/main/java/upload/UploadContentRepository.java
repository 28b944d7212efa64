/*
 * Singleton wrapper over the app database's assistant action DAO that finds, observes, inserts and
 * deletes upload job records, matching single jobs by their tag.
 */
package upload;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Local data access.
 */
@Singleton
public class UploadContentRepository {

    public final ApplicationDataBase database;

    @Inject
    public UploadContentRepository(ApplicationDataBase database) {
        this.database = database;
    }

    /**
     * Looks up the job whose tag equals jobId, so callers must pass the tag the job was stored
     * under.
     */
    public UploadContentJobModel findJob(String jobId) {
        return database.getAssistantActionDao().getByTag(jobId);
    }

    /**
     * Returns the DAO's LiveData, so callers observe the list instead of reading it once.
     */
    public LiveData<List<UploadContentJobModel>> observeJobs() {
        return database.getAssistantActionDao().observeAll();
    }

    public void insertJob(UploadContentJobModel jobModel) {
        database.getAssistantActionDao().insert(jobModel);
    }

    public void deleteJob(String jobId) {
        database.getAssistantActionDao().deleteByTag(jobId);
    }
}
