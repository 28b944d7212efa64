/*
 * Uploads a locally stored image as the user's profile avatar, as a job that needs network and is
 * persisted, and updates the cached profile with the returned URL. onRun first checks that the
 * file still exists; if it does not, it posts an IMAGE_DELETED_ONDEVICE event and stops. Otherwise
 * it injects the services and calls uploadAvatar. On a response the local image is deleted, then
 * any "avatar_url" in the JSON body is written into the cached profile record and saved. Errors
 * and timeouts post a FAILURE UploadAvatarEvent and leave the local file in place.
 */
package app.imageupload;

import android.net.Uri;

import app.feature.FileUtils;
import logging.Logger;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.UploadAvatarEvent;

import java.io.File;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.ProgramApi;
import model.ProfileRecord;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.birbit.android.jobqueue.Params;

public class UploadProfileImageJob extends BaseJob {

    /**
     * Transient, so it is left out when the job is persisted; it is injected only after the file
     * check in onRun.
     */
    @Inject
    public transient ProgramApi userActionService;

    @Inject
    public transient CacheManager cacheManager;

    /**
     * Uri string of the local image; it is parsed again each time it is needed.
     */
    public String imagePath;
    public String userId;
    public String profileId;
    public String uploadToken;

    public UploadProfileImageJob(String imagePath, String userId, String uploadToken, String profileId) {
        // Jobs in the "submit_content_action" group run one at a time, so uploads go out in queue
        // order.
        super(new Params(JobGroup.DEFAULT_PRIORITY)
                .requireNetwork()
                .persist()
                .groupBy("submit_content_action"));
        this.imagePath = imagePath;
        this.userId = userId;
        this.uploadToken = uploadToken;
        this.profileId = profileId;
    }

    @Override
    public void onRun() {
        Uri imageUri = Uri.parse(this.imagePath);
        // A Uri with no path, or a path to a missing file, ends the job early; injection is
        // skipped because no service is needed.
        if (imageUri.getPath() == null || !new File(imageUri.getPath()).exists()) {
            EventBus.getDefault().post(new UploadAvatarEvent(imagePath, UploadAvatarEvent.UploadAvatarStatus.IMAGE_DELETED_ONDEVICE, profileId));
            return;
        }

        WeldaTraApplication.getAppEntryPoint().inject(this);
        userActionService.uploadAvatar(uploadToken, profileId, userId, imageUri, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(final NetworkResponse response) {
                // The local file is deleted on any response, before the body is parsed and
                // whatever it holds.
                onUploadFinished();
                // A missing or empty body leaves the cached profile unchanged.
                if (response.data != null && response.data.length > 0) {
                    try {
                        // The String constructor decodes the body with the platform default
                        // charset.
                        JSONObject json = new JSONObject(new String(response.data));
                        if (json.has("avatar_url")) {
                            String url = json.getString("avatar_url");
                            ProfileRecord profileRecord = cacheManager.getUserData();
                            // Without a cached profile the URL is dropped. An existing avatar info
                            // gets its URL replaced; otherwise a new AvatarInfo is created.
                            if (profileRecord != null && profileRecord.getProfile() != null) {
                                if (profileRecord.getProfile().getUserAvatarInfo() != null) {
                                    profileRecord.getProfile().getUserAvatarInfo().setUrl(url);
                                } else {
                                    profileRecord.getProfile().setUserAvatarInfo(new AvatarInfo(url));
                                }
                                cacheManager.saveUserData(profileRecord);
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is logged, then the whole data cache is
                        // cleared.
                        Logger.error(e);
                        cacheManager.clearDataCache();
                    }
                }
            }
        }, new ApiErrorHandler() {
            @Override
            public void handleApiError(ApiErrorResponse errorResponse) {
                super.handleApiError(errorResponse);
                // Reads imagePath and profileId through the getters so the event names the image
                // and profile this job was for.
                EventBus.getDefault().post(new UploadAvatarEvent(getImagePath(), UploadAvatarEvent.UploadAvatarStatus.FAILURE, getProfileId()));
            }

            @Override
            public void onTimeout(ApiErrorResponse errorResponse) {
                // Timeouts skip the base handler but report the same FAILURE status.
                EventBus.getDefault().post(new UploadAvatarEvent(getImagePath(), UploadAvatarEvent.UploadAvatarStatus.FAILURE, getProfileId()));
            }
        });
    }

    /**
     * Runs only after a response arrives; error and timeout paths never call it, so the file is
     * kept for them.
     */
    public void onUploadFinished() {
        deleteLocalImage();
    }

    public final void deleteLocalImage() {
        FileUtils.deleteFile(Uri.parse(imagePath));
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getProfileId() {
        return profileId;
    }
}
