/*
 * Runs one video submission as a background job. When no link is set it fetches an upload URL,
 * compresses the file if it exceeds the configured size limit, uploads it with progress events,
 * and then submits the content metadata; with a link already set it only submits. onRun starts the
 * chain on the job thread and then blocks on uploadLatch while the Volley callbacks move from
 * onLinkResponse through compressVideo, uploadVideo, onUploadResponse and submitVideo to
 * onSubmitSuccess. Each ending path counts the latch down so onRun can return. Job state is kept
 * in JobRepository under jobTag so a restored job can rebuild its model, and the steps report to
 * listeners through EventBus events built in notifyState.
 */
package app.imageupload;

import com.android.volley.VolleyError;
import android.media.MediaMetadataRetriever;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.GsonRequest;
import api.requests.ContentRequests;
import api.requests.SubmitContentService;

import app.cache2.ChannelCache;
import app.feature.FileUtils;
import app.submit2.SubmitContentModel;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.cgdb.android.googleplay.R;

import analytics.Analytics;
import transcode.VideoCompressionConfig;
import jobqueue.BaseJob;
import jobqueue.JobGroup;
import jobparams.JobParams;
import logging.Logger;
import network.ApiError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import uploadcontent.JobRepository;
import app.core.SessionStore;
import io.reactivex.rxjava3.core.Observable;
import text.StringUtils;
import submission.ViewUtils;
import videocompression.CompressionListener;
import videocompression.VideoCompressor;

import injection.ConfigurationReader;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;

public class UploadVideoJob extends BaseJob implements UploadJobCallbacks {

    /**
     * Injected fields are transient, so they are not stored with the job; onRun re-injects them
     * first, so nothing may use them before onRun starts.
     */
    @Inject public transient SubmitContentService mSubmitContentService;
    @Inject public transient ContentRequests mContentService;
    @Inject public transient CacheManager mCacheManager;
    @Inject public transient JobRepository mJobRepository;
    @Inject public transient ChannelCache channelManager;
    @Inject public transient ConfigurationReader configurationReader;


    public File videoFile;
    /**
     * Created with a count of one in onRun before any request starts; link errors, upload errors
     * and non-200 responses, submit success or error, and cancellation during progress each count
     * it down to release onRun.
     */
    public CountDownLatch uploadLatch;
    public SubmitContentModel submitContentModel;
    /**
     * Kept so onCancel can cancel whichever request is in flight.
     */
    public Request<?> uploadCall;
    public GsonRequest<?> submitCall;
    /**
     * When non-blank at onRun, fetching, compression and upload are skipped and only submission
     * runs; the first constructor passes its second argument here through the second constructor.
     */
    public String linkUrl;
    /**
     * Stays null until compressVideo decides the file is too large.
     */
    public String compressedPath;
    public String videoPath;
    public String jobTag;
    public String description;
    public boolean isRestored;


    public UploadVideoJob(SubmitContentModel submitContentModel, String videoUri, String jobTag, boolean isRestored) {
        this(videoUri, jobTag, isRestored);
        this.submitContentModel = submitContentModel;
        // Reads the first selected content path, so mSelectedContentPaths must hold at least one
        // entry.
        videoPath = app.feature.FileUtils.getFilePath(submitContentModel.mSelectedContentPaths.get(0));
    }

    public UploadVideoJob(String linkUrl, String jobTag, boolean isRestored) {
        // jobTag also serves as the key for the persisted job model in JobRepository.
        super(new JobParams(JobGroup.USER_ACTIONS).requireNetwork().addTags(jobTag));
        this.linkUrl = linkUrl;
        this.jobTag = jobTag;
        this.isRestored = isRestored;
    }

    /**
     * Runs on the link request's success callback and continues to the size check, which either
     * uploads directly or compresses first.
     */
    private void onLinkResponse(VideoUploadUrlResponse response) {
        linkUrl = response.getUrl();
        compressVideo(videoFile);
    }

    private String resolveCachedName(String channelId) {
        return mCacheManager.getChannelName(channelId);
    }

    /**
     * Builds the status text: for drafts it is the drafts string; otherwise each channel id is
     * mapped to its cached name and joined, so ids [a, b] give "NameA,\nNameB" inside the
     * completed message.
     */
    private void onSubmitSuccess(NetworkResponse response) {
        Analytics.trackEvent("ADV:Submit:success");
        Logger.info("Submitting video for jod " + jobTag + " response");

        String statusMessage = getApplicationContext().getString(R.string.drafts);
        if (!StringUtils.isEqual("draft", submitContentModel.publicationState)) {
            List<String> cachedIds = Observable.fromIterable(submitContentModel.channelIds).map(this::resolveCachedName).toList().blockingGet();
            statusMessage = String.format(getApplicationContext().getString(R.string.uploading_completed_message), StringUtils.join(cachedIds, ",\n"));
        }

        notifyState(AppConstants.UploadStep.SUBMITTING, statusMessage);
        EventBus.getDefault().post(new UploadingContentEvent(true, jobTag, SubmissionType.VIDEO));

        EventBus.getDefault().post(new SubmitContentEvent(
            new SubmitContentModel(submitContentModel.channelIds, SubmissionType.VIDEO, submitContentModel.title, submitContentModel.description, linkUrl, "",
                "", "", false, false, false, description), SubmitContentEvent.SubmitContentStatus.SUCCESS));

        // The job record is updated before the latch is released, so it is current when onRun
        // returns.
        mJobRepository.updateJob(jobTag, videoPath).blockingAwait();

        uploadLatch.countDown();

        deleteTempFiles();
    }

    private void onUploadProgress(long uploadedBytes, long totalBytes, boolean done) {

        // stop the upload once the job has been cancelled
        if (this.isCancelled()) {
            // Cancels the requests, releases the latch so onRun stops waiting, and then throws to
            // break out of the upload from inside the progress callback.
            onCancel(3, null);
            uploadLatch.countDown();
            throw new RuntimeException();
        }

        EventBus.getDefault().post(new UploadingContentEvent(totalBytes, uploadedBytes, submitContentModel.title, videoPath, jobTag,
                AppConstants.UploadStep.UPLOADING_VIDEO, SubmissionType.VIDEO));
        // Percentage as a float ratio, e.g. 25,000,000 of 100,000,000 bytes logs 25.
        Logger.info("Video upload progress: %d", (int)((float)uploadedBytes/(float)totalBytes * 100));
    }

    private void onUploadResponse(NetworkResponse response) {
        // Only HTTP 200 moves on to submission and leaves the latch for the submit callbacks; any
        // other status ends the run here.
        if (response.statusCode == HttpsURLConnection.HTTP_OK) {
            submitVideo();
        } else {
            notifyState(AppConstants.UploadStep.UPLOADING_VIDEO, new ApiErrorResponse(response.toString(), response.statusCode));
            uploadLatch.countDown();
        }
    }

    /**
     * Judges only the first channel; an empty list or a channel missing from the cache gives
     * false.
     */
    public final boolean isPublishable(List<String> channelIds) {
        if (channelIds.isEmpty()) {
            return false;
        }
        SolsaRel channel = channelManager.getChannelById(channelIds.get(0));
        if (channel == null) {
            return false;
        }
        return channel.canPublishAsOwner();
    }

    public final void deleteTempFiles() {
        FileUtils.deleteFile(videoPath);
        FileUtils.deleteFile(compressedPath);
    }

    /**
     * Reads the source bitrate for the compression config; if the data source cannot be set or the
     * value is empty or not numeric, resultRate stays -1.
     */
    public final void compressVideo(File originFile) {

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        int resultRate = -1;
        try {
            media.setDataSource(originFile.getPath());
        } catch (RuntimeException e) {
            Logger.warn("Get video bitrate failed");
        }
        String mBitRate = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (StringUtils.isNotEmpty(mBitRate)) {
            try {
                resultRate = Integer.parseInt(mBitRate);
            } catch (NumberFormatException e) {
                Logger.error(e);
            }
        }

        // Files under the configured maximum upload size skip compression entirely.
        if (FileUtils.getFileSize(originFile) < mCacheManager.getProgramDataCacheManager().getMaxVideoUploadSizeInBytes()) {
            uploadVideo();
        } else {
            Logger.info("Compressing video");

            notifyState(AppConstants.UploadStep.COMPRESSION_VIDEO, getApplicationContext().getString(R.string.submission_state_compression_video));

            compressedPath = buildCompressedPath(originFile);

            // Caps the bitrate at 3,000,000: a source of 1,500,000 keeps 1,500,000, while
            // 8,000,000 or an unknown -1 uses 3,000,000.
            VideoCompressionConfig config = new VideoCompressionConfig.Builder().
                    setBitrate(resultRate>0 && resultRate<3000000 ? resultRate : 3000000L)
                    .build();

            VideoCompressor.create(compressedPath)
                    .source(videoPath)
                    .withConfig(config)
                    .listener(new CompressionListener() {

                        @Override
                        public void onProgress(double percent) {

                        }

                        @Override
                        public void onResult(int code) {
                            // On code 0 the original is deleted and later steps use the compressed
                            // file; any other code uploads the original path unchanged.
                            if (code == 0) {
                                FileUtils.deleteFile(videoPath);
                                saveJobModel(new UploadContentJobModel(submitContentModel, linkUrl, videoPath, jobTag, SubmissionType.VIDEO.getLabel()));
                                videoPath = compressedPath;
                            }
                            uploadVideo();
                        }

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Drops the partial output and falls back to uploading the original
                            // file.
                            FileUtils.deleteFile(compressedPath);
                            uploadVideo();
                        }

                    }).start();
        }
    }

    public final String buildCompressedPath(File originFile) {
        // "clip.mp4" gives "/clip_compressed.mp4" in the external files area; if the name splits
        // into fewer than two fragments, the index access throws and the timestamped fallback name
        // is used.
        String[] fileNameFragments = StringUtils.split(originFile.getName(), ".");
        try {
            return ViewUtils.getExternalFile(getApplicationContext(), "/" + fileNameFragments[0] + "_compressed" + "." + fileNameFragments[1]).getPath();
        } catch (Exception e){
            e.printStackTrace();
        }
        return ViewUtils.getExternalFile(getApplicationContext(), "/" + System.currentTimeMillis() + "_compressed.mp4").getPath();
    }

    public final void saveJobModel(UploadContentJobModel jobModel) {
        mJobRepository.saveJob(jobModel).blockingAwait();
    }

    public final void submitVideo() {
        Logger.info("Submitting video");
        notifyState(AppConstants.UploadStep.SUBMITTING, getApplicationContext().getString(R.string.submission_state_submitting));
        // Session and cookies are cleared before the submit request is built.
        SessionStore.clearSession();
        SessionStore.clearCookies();

        boolean sharableByApp = isPublishable(submitContentModel.channelIds);

        // Success goes to onSubmitSuccess; the error handler reports, tracks and releases the
        // latch, ending the run.
        submitCall = mSubmitContentService.submitVideoContent(configurationReader, submitContentModel, linkUrl, (response)->{onSubmitSuccess(response);}, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                Logger.info("Submitting video for jod %s error : %s", jobTag, error.getMessage());
                notifyState(AppConstants.UploadStep.SUBMITTING, error);
                Analytics.trackEvent("ADV:Submit:error");
                uploadLatch.countDown();
            }
        });
    }

    /**
     * state must be non-null because the fallback branch calls toString on it.
     */
    public final void notifyState(AppConstants.UploadStep step, Object state) {

        // API error responses are also written back to the job record, unlike the other two
        // branches.
        if(state instanceof ApiErrorResponse) {
            EventBus.getDefault().post(new UploadingContentEvent(true, getApplicationContext().getString(R.string.parameters_verification), false,
                    jobTag, linkUrl, videoPath, submitContentModel.title, submitContentModel.description,  submitContentModel.channelIds,
                    step, SubmissionType.VIDEO));
            mJobRepository.updateJob(jobTag, videoPath).blockingAwait();
        } else if (state instanceof Exception) {
            EventBus.getDefault().post(new UploadingContentEvent(true, getApplicationContext().getString(R.string.uploading_error_message), true,
                    jobTag, linkUrl, videoPath, submitContentModel.title, submitContentModel.description, submitContentModel.channelIds,
                    step, SubmissionType.VIDEO));
        } else {
            // Any other state, such as a status string, is posted as a progress event with its
            // text.
            EventBus.getDefault().post(new UploadingContentEvent(false, state.toString(), jobTag, submitContentModel.title, videoPath,
                    step, SubmissionType.VIDEO));
        }
    }

    public final void uploadVideo() {
        Logger.info("Uploading video");
        notifyState(AppConstants.UploadStep.UPLOADING_VIDEO, getApplicationContext().getString(R.string.uploading_in_progress_message));
        // Uploads whatever videoPath holds at call time, which is the compressed file after a
        // successful compression.
        uploadCall = mSubmitContentService.uploadVideoFile(linkUrl, new File(videoPath), (uploadedBytes, totalBytes, done) -> {onUploadProgress(uploadedBytes, totalBytes, done);}
                , (response)->{onUploadResponse(response);}, new ApiErrorHandler() {
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        notifyState(AppConstants.UploadStep.UPLOADING_VIDEO, error);
                        Logger.info("Job " + jobTag + " error : " + error.getMessage());
                        uploadLatch.countDown();
                    }
                });
    }

    @Override
    public void onCancel(int i, Throwable throwable) {
        // Only submitCall is cleared after cancelling; temp files are removed either way.
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        if (submitCall != null) {
            submitCall.cancel();
            submitCall = null;
        }
        deleteTempFiles();
        Logger.info("Job %s canceled", jobTag);

    }

    @Override
    public void onRun() {

        // Must run first so the transient services exist for every later step.
        WeldaTraApplication.getAppEntryPoint().injectUploadVideoJob(this);

        if (!isRestored) {
            // A fresh job saves its model so it can be restored by tag later.
            saveJobModel(new UploadContentJobModel(submitContentModel, linkUrl, videoPath, jobTag, SubmissionType.VIDEO.getLabel()));
        } else if (submitContentModel == null) {
            // A restored job without a model reloads it by tag; with no stored record there is
            // nothing to run.
            UploadContentJobModel restored = mJobRepository.loadJob(jobTag).blockingGet();
            if (restored == null) {
                return;
            }

            submitContentModel = restored.submitContentModel;

            if (submitContentModel == null) {
                // A record without a model is updated with an empty path and the run ends.
                mJobRepository.updateJob(jobTag, "").blockingAwait();
                return;
            }

            videoPath = app.feature.FileUtils.getFilePath(submitContentModel.mSelectedContentPaths.get(0));

            // Keeps the stored link in step with the one this job was created with.
            if (!StringUtils.isEqual(restored.linkUri, linkUrl)) {
                restored.linkUri = linkUrl;
                saveJobModel(restored);
            }
        }

        if (StringUtils.isBlank(linkUrl)) {

            videoFile = new File(videoPath);

            if (videoFile.exists()) {

                uploadLatch = new CountDownLatch(1);

                // Always true here because the outer check already found linkUrl blank, so the
                // link is always fetched on this path.
                if (StringUtils.isBlank(this.linkUrl)) {
                    notifyState(AppConstants.UploadStep.GETTING_LINK, getApplicationContext().getString(R.string.submission_state_getting_link));
                    mContentService.fetchVideoUploadUrl(videoFile.getName(), (response)->{onLinkResponse(response);}, new ApiErrorHandler() {
                        @Override
                        public void onError(VolleyError error) {
                            super.onError(error);
                            Logger.info("Job %s error : %s", jobTag, error.getMessage());
                            notifyState(AppConstants.UploadStep.GETTING_LINK, error);
                            uploadLatch.countDown();
                        }
                    });
                } else {
                    compressVideo(videoFile);
                }

                try {
                    // Blocks the job thread until one of the ending callbacks counts down; an
                    // interrupt is printed and onRun returns anyway.
                    uploadLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // With the video file gone, the record is updated with a null path and nothing is
                // uploaded.
                mJobRepository.updateJob(jobTag, null).blockingAwait();
            }
        } else {

            uploadLatch = new CountDownLatch(1);

            // A link already exists, so only the metadata submission runs before waiting on the
            // latch.
            submitVideo();

            try {
                uploadLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
