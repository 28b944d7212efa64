/*
 * Holds the observable state of one upload card and turns it into a preview, a title and progress
 * text for data binding. Callers push new state through update, either with explicit values or
 * from an UploadingContentEvent. update copies the values, recomputes the percentage and calls
 * notifyChange so that bound views refresh. getDisplayedProgress picks its text from the current
 * upload step, and isModelValid reports whether a local file or any content URI is present.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.cgdb.android.googleplay.R;

import java.io.File;
import java.util.List;

import app.image.ImageLoader;

import text.StringUtils;

import app.feature.FileUtils;

public class UploadContentShortListCardDataModel extends BaseObservable {

    /**
     * Counts bytes for a video or a single image, but counts images for a multi-image upload, as
     * getDisplayedProgress formats them.
     */
    private long  totalSize;
    private long completed;
    /**
     * Percentage derived in update from completed divided by totalSize, never set directly.
     */
    private float progress;
    private String title;
    private String filePath;
    private boolean error;
    private String jobTag;
    private String url;
    private List<String> channelIds;
    private String description;
    /**
     * The upload step that selects the text in getDisplayedProgress; null until the first update.
     */
    private AppConstants.UploadStep submissionState;
    private SubmissionType submitContentType;
    private boolean finished;
    private boolean repeatable;
    /**
     * Kept across updates that pass a null list, so a later event without URIs does not clear
     * them.
     */
    private List<String> contentUris;

    public UploadContentShortListCardDataModel(){

    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDescription() {
        return description;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isError() {
        return error;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getJobTag() {
        return jobTag;
    }

    public AppConstants.UploadStep getSubmissionState() {
        return submissionState;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getChannelIds() { return channelIds; }

    public SubmissionType getsubmitContentType() {
        return submitContentType;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public List<String> getContentUris() {
        return contentUris;
    }

    /**
     * A null or empty path returns false before touching the file system; otherwise the file on
     * disk is checked at call time.
     */
    public boolean contentFileExist() {
        return StringUtils.isNotEmpty(filePath) && new File(filePath).exists();
    }

    public boolean isModelValid() {
        // Valid when the local media file exists or at least one content URI is set.
        return !(!contentFileExist() && (contentUris == null || contentUris.isEmpty()));
    }

    @BindingAdapter({"uploadingContentPreviewImage"})
    public static void uploadingContentPreviewImage(ImageView view, UploadContentShortListCardDataModel model){
        // A placeholder color shows while the local file loads, and the empty short-list drawable
        // shows if loading fails.
        ImageLoader.load(view.getContext(), model.getFilePath())
                .placeholder(R.color.article_card_overlay)
                .error(R.drawable.empty_shortlist_image_drawable)
                .into(view);
    }

    @BindingAdapter({"uploadingContentShortlistTitle", "uploadingContentShortlistIcon"})
    public static void uploadingContentShortlistTitle(TextView title, ImageView icon, UploadContentShortListCardModel dataModel){
            icon.setImageResource(R.drawable.ic_content_uploading);
            title.setText(R.string.uploading_in_progress);
    }

    public String getDisplayedProgress() {
        // Returns empty text before any step is known.
        if (submissionState == null) {
            return "";
        }

        switch (submissionState) {
            case UPLOADING_VIDEO:
                return String.format("%s / %s", FileUtils.formatFileSize((completed)), FileUtils.formatFileSize(totalSize));
            case UPLOADING_IMAGE:
                if (contentUris == null) {
                    return "";
                }
                // One image formats the counters as file sizes; with several, the raw counts are
                // printed, so completed 2 and totalSize 5 give "2 / 5 images".
                if (contentUris.size() == 1) {
                    return String.format("%s / %s", FileUtils.formatFileSize((completed)), FileUtils.formatFileSize(totalSize));
                } else {
                    return String.format("%s / %s images", completed, totalSize);
                }
            case GETTING_LINK: {
                // Any content type other than VIDEO gets the image wording.
                if (submitContentType.equals(SubmissionType.VIDEO)) {
                    return WeldaTraApplication.getInstance().getString(R.string.submission_state_getting_link);
                } else
                    return WeldaTraApplication.getInstance().getString(R.string.submission_state_getting_link_image);
            }

            case COMPRESSION_VIDEO: {
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_compression_video);
            }
            case SUBMITTING: {
                return WeldaTraApplication.getInstance().getString(R.string.submission_state_submitting);
            }
            default:
                // Steps not listed above fall back to the generic submission-state string.
                return WeldaTraApplication.getInstance().getString(R.string.submission_state);
        }
    }

    public void update(long totalSize,
                       long completed,
                       String title,
                       String filePath,
                       boolean error,
                       String jobTag,
                       String url,
                       String description,
                       List<String> channelIds,
                       boolean finished,
                       AppConstants.UploadStep submissionState,
                       SubmissionType contentType,
                       boolean repeatable,
                       List<String> contentUris) {
        this.totalSize = totalSize;
        this.title = title;
        this.filePath = filePath;
        this.error = error;
        this.jobTag = jobTag;
        // Only the first non-empty url is kept
        if (StringUtils.isEmpty(this.url)) {
            this.url = url;
        }
        this.description = description;
        this.channelIds = channelIds;
        this.finished = finished;
        this.submissionState = submissionState;
        this.submitContentType = contentType;
        this.repeatable = repeatable;
        this.completed = completed;

        // Float division avoids integer truncation, so 250 of 1000 gives 25.0; a zero totalSize
        // gives NaN or Infinity instead of throwing.
        this.progress = ((float) completed / (float) totalSize) * 100;
        // A null list keeps the current content URIs.
        if (contentUris != null) {
            this.contentUris = contentUris;
        }

        // Refreshes every bound property at once, so no single field has to be notified.
        notifyChange();
    }

    public void update(UploadingContentEvent uploadingContentEvent) {
        // Maps the event's getters onto the fourteen parameters by position: start time goes to
        // totalSize, end time to completed, media path to filePath, getRetryable to error,
        // thumbnail URL to url, getCancelled to finished and attachment URLs to contentUris.
        update(uploadingContentEvent.getStartTime(),
                uploadingContentEvent.getEndTime(),
                uploadingContentEvent.getTitle(),
                uploadingContentEvent.getMediaPath(),
                uploadingContentEvent.getRetryable(),
                uploadingContentEvent.getDescription(),
                uploadingContentEvent.getThumbnailUrl(),
                uploadingContentEvent.getCaption(),
                uploadingContentEvent.getTagIds(),
                uploadingContentEvent.getCancelled(),
                uploadingContentEvent.getUploadStatus(),
                uploadingContentEvent.getSubmitState(),
                uploadingContentEvent.getEditable(),
                uploadingContentEvent.getAttachmentUrls());
    }
}
