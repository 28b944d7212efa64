/*
 * Sends a user's content submission to the server as a persisted background job and reports the
 * outcome on the EventBus. A job is built either from a SubmitContentState, whose values are
 * copied into a SubmitContentModel, or from a ready-made model. Its services and temp file are
 * transient, so onRun first injects the services through the application entry point and then
 * calls SubmitContentService. On success it deletes the temp file, records an analytics event and
 * posts a SUCCESS event whose message comes from buildResultMessage. On error ApiErrorHandler runs
 * first, then an error event is recorded and FAILURE is posted.
 */
package app.imageupload;

import com.android.volley.VolleyError;
import api.ApiErrorHandler;
import api.requests.SubmitContentService;

import media.AppDirs;
import app.submit2.SubmitContentModel;
import app.submit2.SubmitContentState;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.cgdb.android.googleplay.R;

import analytics.Analytics;
import injection.ConfigurationReader;
import jobqueue.BaseJob;
import jobqueue.JobGroup;
import jobparams.JobParams;
import network.ApiError;
import com.android.volley.NetworkResponse;
import text.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SubmitContentJob extends BaseJob {

    /**
     * Transient, so they are not stored with the persisted job; they stay unset until the
     * injectSubmitContentJob call at the start of onRun.
     */
    @Inject public transient SubmitContentService mSubmitContentService;
    @Inject public transient CacheManager mCacheManager;
    @Inject public transient ConfigurationReader mConfigurationReader;


    public SubmitContentModel submitContentModel;
    /**
     * Transient, so it is not kept with the persisted job; deleteTempFile treats null as nothing
     * to delete.
     */
    public transient File tempFile;

    private void onSubmitResponse(NetworkResponse response) {

        // Cleanup runs before the analytics event and the SUCCESS post.
        deleteTempFile();

        trackEvent("ADV:Submit:success");
        EventBus.getDefault()
                .post(new SubmitContentEvent(submitContentModel,
                        SubmitContentEvent.SubmitContentStatus.SUCCESS, buildResultMessage(submitContentModel.publicationState)));
    }

    public SubmitContentJob(SubmitContentState submitContentState) {
        // Both constructors use the same parameters: the job needs network, is persisted, and
        // carries the submit_content_action group key.
        super(new JobParams(JobGroup.USER_ACTIONS).requireNetwork().persist().groupBy("submit_content_action"));
        // Copies the state into a model value by value; the link and the first image path come
        // from getters rather than fields.
        submitContentModel = new SubmitContentModel(submitContentState.channelIds,
                submitContentState.contentType,
                submitContentState.title,
                submitContentState.description,
                submitContentState.getLinkString(),
                submitContentState.backgroundImageUrl,
                submitContentState.getFirstImagePath(),
                submitContentState.borderColor,
                submitContentState.enableComments,
                submitContentState.enableTranslation,
                submitContentState.enableSharing,
                submitContentState.publicationState);
    }

    public SubmitContentJob(SubmitContentModel submitContentModel) {
        super(new JobParams(JobGroup.USER_ACTIONS).requireNetwork().persist().groupBy("submit_content_action"));
        this.submitContentModel = submitContentModel;
    }

    public final void deleteTempFile() {
        // Nothing happens when there is no temp file or it no longer exists.
        if (tempFile != null && tempFile.exists()) {
            String path = AppDirs.INSTANCE.getCacheDirectory(getApplicationContext()).getPath();
            // Deletes only when the file's path starts with the app cache directory path, so a
            // file outside that directory is left in place.
            if (StringUtils.startsWith(tempFile.getPath(), path)) {
                tempFile.delete();
            }
        }
    }

    public final void reportFailure() {
        trackEvent("ADV:Submit:error");
        EventBus.getDefault().post(new SubmitContentEvent(submitContentModel,
                SubmitContentEvent.SubmitContentStatus.FAILURE));
    }

    public final void trackEvent(String eventName) {
        Analytics.trackEvent(eventName);
    }

    @Override
    public void onRun() {

        // Must run before the request, because the transient service, cache manager and
        // configuration reader fields are unset until this call fills them.
        WeldaTraApplication.getAppEntryPoint().injectSubmitContentJob(this);

        // A successful response goes to onSubmitResponse; errors go to the anonymous handler
        // below.
        mSubmitContentService.submitContent(mConfigurationReader, submitContentModel, (response)->{onSubmitResponse(response);}, new ApiErrorHandler(){
            @Override
            public void onError(VolleyError error) {
                // The base handler runs before the failure is tracked and posted.
                super.onError(error);
                reportFailure();
            }
        });
    }

    public final String buildResultMessage(String publicationState) {
        // Drafts get the fixed drafts text and need no channel lookup.
        if (StringUtils.isEqual(publicationState, "draft")) {
            return getApplicationContext().getString(R.string.drafts);
        }

        // Looks up each channel id's name in the cache, in id order; for example, ids 7 and 9
        // named News and Sports give "News,\nSports", which is then formatted into the completed
        // message.
        List<String> cachedNames = new ArrayList<>();
        for (int i = 0; i < submitContentModel.channelIds.size(); i++) {
            cachedNames.add(mCacheManager.getChannelName(submitContentModel.channelIds.get(i)));
        }

        return String.format(getApplicationContext().getString(R.string.uploading_completed_message), StringUtils.join(cachedNames, ",\n"));
    }
}
