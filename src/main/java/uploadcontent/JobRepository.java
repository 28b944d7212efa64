package uploadcontent;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import reactive.Pager2;
import reactive.TaskChain;

/**
 * Upload content jobs can be stored and retrieved using interface methods.
 */
public interface JobRepository {
    LiveData<List<UploadContentJobModel>> getUploads();

    TaskChain insertUpload(UploadContentJobModel model);

    TaskChain removeUpload(String id, String uriPath);

    Pager2<UploadContentJobModel> fetchUpload(String id);
}
