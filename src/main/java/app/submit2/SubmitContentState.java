/*
 * Mutable state of a submission form: selected channels, text fields, link, local image paths and
 * option flags, which the UI reads and writes directly. Queries derive action and summary text,
 * whether the form has content or is complete for its content type, and whether it differs from an
 * existing Feed. setContentType keeps placeholderResId in step with the type. toModel and
 * toModelWithImages copy the state into a SubmitContentModel.
 */
package app.submit2;

import android.content.Context;
import android.util.Pair;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.cgdb.android.googleplay.R;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feature.NetworkUtils;
import images.ImageModel;
import text.StringUtils;
import app.feature.FileUtils;

/**
 * Holds the state of the submission form and checks whether it is
 * complete or differs from an existing Feed.
 */
public class SubmitContentState {

    /**
     * These three lists are filled together by addChannels and cleared together by
     * clearChannelSelection. channelNames is sorted afterwards, so its order does not match the
     * other two.
     */
    public ArrayList<SolsaRel> selectedChannels = new ArrayList<>();
    public ArrayList<String> channelNames = new ArrayList<>();
    public ArrayList<String> channelIds = new ArrayList<>();

    public String title;
    public String description;
    public String linkUrl;
    public URI linkUri;
    public String backgroundImageUrl;
    public String borderColor;
    public boolean useRemoteImage;
    /**
     * Local file paths; resetMedia deletes these files from disk.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public String videoUrl;
    /**
     * Should be changed through setContentType; assigning it directly leaves placeholderResId
     * stale.
     */
    public SubmissionType contentType = SubmissionType.UNKNOWN;
    public String publicationState;
    public boolean enableComments;
    public boolean enableTranslation;
    public boolean enableSharing;
    public String caption;
    public String subtitle;
    public String altText;
    /**
     * Holds -1 when the content type has no placeholder drawable.
     */
    public int placeholderResId;
    public boolean locked;
    public boolean draftSaved;
    public ArrayList<ImageModel> imageModels = new ArrayList<>();
    public ArrayList<Pair<String, String>> channelPairs = new ArrayList<>();
    /** Editing an existing post ({@link #mContentId}) rather than composing a new one. */
    public boolean mIsEdit;
    public String mContentId;
    /** Whether the channels of the post may still be changed (not for published posts or limited roles). */
    public boolean mCanEditChannels = true;




    public SubmitContentState() {

    }

    public void clearChannelSelection() {
        selectedChannels.clear();
        channelNames.clear();
        channelIds.clear();

    }

    /**
     * Files are deleted before the list is cleared, since the paths are needed to find them. For
     * LINK or UNKNOWN content the text, link and background fields are also reset; other types
     * keep them.
     */
    public void resetMedia() {
        FileUtils.deleteFiles(imagePaths);
        imagePaths.clear();
        if (contentType == SubmissionType.LINK || contentType == SubmissionType.UNKNOWN) {
            setContentType(SubmissionType.UNKNOWN);
            description = "";
            title = "";
            linkUri = null;
            backgroundImageUrl = "";
        }
    }

    /**
     * Resolves strings through the application instance, so it does not need a caller's context.
     * Any type not listed gets an empty string.
     */
    public String getActionText() {
        Context context = WeldaTraApplication.getInstance();
        String content = "";
        switch (contentType) {
            case IMAGE:
                content = context.getString(R.string.submission_action_change_image);
                break;
            case MULTIIMAGE:
                content = context.getString(R.string.submission_action_edit_multi_image);
                break;
            case LINK:
                content = context.getString(R.string.submission_action_change_url);
                break;
            case VIDEO:
                content = context.getString(R.string.submission_action_change_video);
                break;
            case ARTICLE:
                content = context.getString(R.string.submission_action_upload_cover);
                break;
            default:
                break;

        }
        return content;

    }
    public String getMediaSummary() {
        // A caption takes precedence. Otherwise one path gives that file's size on disk, and three
        // paths give "3 files".
        if (StringUtils.isNotEmpty(caption)) {

            return caption;
        } else if (imagePaths.size() > 0) {
            if (imagePaths.size() == 1) {
                return FileUtils.formatFileSize(new File(imagePaths.get(0)).length());

            } else {
                return imagePaths.size() + " files";
            }
        }
        return "";
    }

    public String getMediaName() {
        // Precedence is the typed URL, then the parsed URI, then the first image's file name.
        if (StringUtils.hasText(linkUrl)) {
            return linkUrl;
        } else if (linkUri != null) {
            return linkUri.toString();
        } else if (imagePaths.size() > 0) {
            return new File(imagePaths.get(0)).getName();
        }
        return "";
    }

    public SubmissionType getContentType() {
        return contentType;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public String getFirstImagePath() {
        if (imagePaths != null && imagePaths.size() > 0) {
            return imagePaths.get(0);
        } else {
            return "";
        }
    }

    public String getLinkString() {
        if (linkUri != null) {
            return linkUri.toString();
        } else {
            return "";
        }
    }

    public String getPrimaryMediaUrl() {
        if (imagePaths.size() > 0) {
            return imagePaths.get(0);
        } else if (StringUtils.hasText(backgroundImageUrl)) {
            return backgroundImageUrl;
        } else {
            return "";
        }
    }

    public SubmitContentModel toModel() {
        return new SubmitContentModel(channelIds,
                contentType, title, description, imagePaths, enableComments, enableTranslation,
                enableSharing, publicationState);
    }

    /**
     * Differs from toModel only by also passing imageModels.
     */
    public SubmitContentModel toModelWithImages() {
        return new SubmitContentModel(channelIds,
                contentType, title, description, imagePaths, enableComments, enableTranslation,
                enableSharing, publicationState, imageModels);
    }

    /**
     * True if any channel, text, link, image or border colour is present, regardless of content
     * type; isComplete instead applies per-type rules.
     */
    public boolean hasContent() {
        boolean hasContent = channelNames != null && channelNames.size() != 0;
        hasContent = hasContent || StringUtils.hasText(description) ||
                StringUtils.hasText(title) || linkUri != null || !imagePaths.isEmpty() ||
                StringUtils.hasText(borderColor);
        return hasContent;
    }

    public boolean hasChangesFrom(Feed feed) {
        // Equal counts plus every local id found in the feed's ids counts as the same channels, so
        // [a, b] against [b, a] is unchanged. A different count is an immediate change.
        if (feed.getSolsaRelIds().size() == channelIds.size()) {
            for (String id:channelIds) {
                if (!feed.getSolsaRelIds().contains(id)) {
                   return true;

                }

            }
            // description and title must be non-null here, because contentEquals is called on
            // them.
            if (!description.contentEquals(feed.getDescription()) ||
                    !title.contentEquals(feed.getTitle())) {
                return true;
            }
        } else {
            return true;

        }
        // After channels and text match, only the media fields of the current type are compared.
        // Any type not listed reports no change.
        switch (contentType) {
            case NOTE:
                if (!borderColor.contentEquals(feed.getAttributes().getBorderColor()))
                    return true;
                break;
            case IMAGE:
            case MULTIIMAGE:
            case VIDEO:
                if (!feed.getBackgroundImageUrl().contentEquals(backgroundImageUrl)) {
                    return true;
                }
                break;
            case LINK:
                // A null local URI is a change only if the feed's source URL parses to a non-null
                // URI.
                URI feedLinkUri = NetworkUtils.parseUri(feed.getSourceUrl());
                if ((linkUri == null ? feedLinkUri != null : !linkUri.equals(feedLinkUri)) ||
                        !feed.getBackgroundImageUrl().contentEquals(backgroundImageUrl)) {
                    return true;
                }
                break;
            case ARTICLE:
                // When the feed has no background image, picking any image model counts as a
                // change; otherwise the URLs are compared.
                if (StringUtils.isEmpty(feed.getBackgroundImageUrl())) {
                    if (!imageModels.isEmpty()) {
                        return true;
                    }
                } else {
                    if (!feed.getBackgroundImageUrl().contentEquals(backgroundImageUrl)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }


    public boolean isComplete() {
        switch (contentType) {
            case IMAGE:
            case MULTIIMAGE:
            case VIDEO:
                // useRemoteImage selects which source must be present: the remote URL or at least
                // one local path.
                if (useRemoteImage) {
                    return StringUtils.hasText(backgroundImageUrl);
                } else {
                    return !imagePaths.isEmpty();
                }
            case LINK:
                return linkUri != null;
            case ARTICLE:
                return StringUtils.hasText(description) && StringUtils.hasText(title);
            case NOTE:
                return StringUtils.hasText(description);
            default:
                // For other types, any one of description, title, link or image path is enough.
                boolean isComplete = StringUtils.hasText(description) || StringUtils.hasText(title)
                        || linkUri != null;
                return isComplete || !imagePaths.isEmpty();
        }
    }

    public boolean hasChannels() {
        return channelNames != null && channelNames.size() != 0;
    }

    public boolean isArticle() {
        return contentType == SubmissionType.ARTICLE;
    }

    public boolean isNotArticle() {
        return contentType != SubmissionType.ARTICLE;
    }

    /**
     * Whether an image or video submission has a selected file.
     *
     * @return false only for an image or video without selected files
     */
    public boolean hasMedia() {
        switch (contentType) {
            case IMAGE:
                return imagePaths.size() > 0;
            case VIDEO:

                return imagePaths.size() > 0;
        }
        return true;
    }

    /**
     * Notes are allowed only when the form is unlocked and the type is not already NOTE.
     */
    public boolean isNoteAllowed() {
        if (locked) {
            return false;

        } else {
            if (contentType != SubmissionType.NOTE) {
                return true;

            }
            return false;
        }
    }

    public boolean isNotImage() {
        return contentType != SubmissionType.IMAGE && contentType != SubmissionType.MULTIIMAGE;
    }

    /**
     * Appends without checking for channels already selected.
     */
    public void addChannels(List<SolsaRel> channels) {
        for (SolsaRel c: channels) {
            selectedChannels.add(c);
            channelNames.add(c.getName());
            channelIds.add(c.getId());
        }
        Collections.sort(channelNames);
    }

    public void setContentType(SubmissionType type ) {
        this.contentType = type;
        updatePlaceholder();
    }

    public final void updatePlaceholder() {
        // A null type leaves the previous placeholder in place. IMAGE and ARTICLE share the photo
        // placeholder, and every unlisted type gets -1.
        if (contentType != null) {
            switch (contentType) {
                case IMAGE:
                case ARTICLE:
                    placeholderResId = R.drawable.submit_photo_placeholder;
                    break;
                case LINK:
                    placeholderResId = R.drawable.submit_link_placeholder;
                    break;
                case VIDEO:
                    placeholderResId = R.drawable.submit_video_placeholder;
                    break;
                default:
                    placeholderResId = -1;
            }
        }
    }



}
