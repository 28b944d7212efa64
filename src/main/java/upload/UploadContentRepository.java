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

    public UploadContentJobModel findJob(String jobId) {
        return database.getDraftDao().getJob(jobId);
    }

    public LiveData<List<UploadContentJobModel>> observeJobs() {
        return database.getDraftDao().getAllJobs();
    }

    public void insertJob(UploadContentJobModel jobModel) {
        database.getDraftDao().insert(jobModel);
    }

    public void deleteJob(String jobId) {
        database.getDraftDao().deleteJob(jobId);
    }
}
