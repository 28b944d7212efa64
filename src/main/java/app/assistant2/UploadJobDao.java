/*
 * Abstract upload-job store: observe every job, get or delete one by tag, clear all jobs, plus the
 * WriteDao writes.
 */
package app.assistant2;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

public abstract class UploadJobDao implements WriteDao<UploadContentJobModel> {

    public abstract LiveData<List<UploadContentJobModel>> observeAll();

    public abstract UploadContentJobModel getByTag(String tag);

    public abstract void deleteByTag(String tag);

    public abstract void deleteAll();
}
