/*
 * Holds the content of one submission as a Serializable value. Four constructors each fill a
 * different subset of fields: link and photo data, a list of image paths, image paths plus image
 * models, or a colour with a content id. Each constructor sets the fields it does not take to null
 * or leaves them at their defaults. publicationAction turns the stored publication state into the
 * action word for that state.
 */
package app.submit2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.weldatra.advodroid.submitcontent.SubmissionType;

import images.ImageModel;
import text.StringUtils;

/* Content of a submission as it is sent for saving */
@SuppressWarnings("unused")
public class SubmitContentModel implements Serializable{

    /**
     * Everything is final except the three enable flags and the two lists, which stay mutable
     * after construction.
     */
    public final List<String> channelIds;
    public final SubmissionType contentType;
    public final String title;
    public final String description;
    public final String linkUrl;
    public final String linkThumbnail;
    public final String photoUri;
    public final String color;
    public final String contentId;
    public boolean enableComments;
    public boolean enableTranslation;
    public boolean enableSharing;
    public final String publicationState;

    /**
     * Starts as an empty list. The image-path constructors replace it with the caller's list,
     * which may be null.
     */
    public ArrayList<String> mSelectedContentPaths = new ArrayList<String>();

    /**
     * Only the constructor that takes image models replaces this default empty list.
     */
    public ArrayList<ImageModel> mImageModels = new ArrayList<>();

    /**
     * Compares the state against three fixed words with StringUtils.areEqual. For example,
     * "archived" gives "archive", "draft" gives "draft" and "published" gives "publish". Any other
     * state gives an empty string.
     */
    public String publicationAction() {
        if (StringUtils.areEqual(publicationState, "archived")) {
            return "archive";
        } else if (StringUtils.areEqual(publicationState, "draft")) {
            return "draft";
        } else if (StringUtils.areEqual(publicationState, "published")) {
            return "publish";
        } else {
            return "";
        }
    }

    /**
     * Prints every field, including both lists, so the text can be large when many paths or image
     * models are held.
     */
    @Override
    public String toString() {
        return "SubmitContentModel{" +
                "channelIds=" + channelIds +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkThumbnail='" + linkThumbnail + '\'' +
                ", photoUri='" + photoUri + '\'' +
                ", color='" + color + '\'' +
                ", contentId='" + contentId + '\'' +
                ", enableComments=" + enableComments +
                ", enableTranslation=" + enableTranslation +
                ", enableSharing=" + enableSharing +
                ", publicationState='" + publicationState + '\'' +
                ", mSelectedContentPaths=" + mSelectedContentPaths +
                ", mImageModels=" + mImageModels +
                '}';
    }


    /**
     * This is the only constructor that sets linkUrl, linkThumbnail and photoUri. contentId is
     * fixed to null, and both lists keep their empty defaults.
     */
    public SubmitContentModel(List<String> channelIds, SubmissionType contentType, String title, String description, String linkUrl, String linkThumbnail, String photoUri, String color, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkThumbnail = linkThumbnail;
        this.photoUri = photoUri;
        this.color = color;
        this.contentId = null;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }

    /**
     * Sets the link, photo, colour and content id fields to null. The caller's path list is stored
     * as given, and mImageModels stays empty.
     */
    public SubmitContentModel(List<String> channelIds, SubmissionType contentType, String title, String description, ArrayList<String> selectedImagePaths, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.color = null;
        this.contentId = null;
        this.mSelectedContentPaths = selectedImagePaths;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }

    /**
     * Same as the constructor that takes image paths, but it also stores the caller's image model
     * list, which replaces the empty default.
     */
    public SubmitContentModel(List<String> channelIds, SubmissionType contentType, String title, String description, ArrayList<String> selectedImagePaths, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState, ArrayList<ImageModel> mImageModels) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.color = null;
        this.contentId = null;
        this.mSelectedContentPaths = selectedImagePaths;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
        this.mImageModels = mImageModels;
    }

    /**
     * This is the only constructor that sets contentId. It also sets color, while the link and
     * photo fields are null and both lists stay empty.
     */
    public SubmitContentModel(List<String> channelIds, SubmissionType contentType, String title, String description, String color, String contentId, boolean enableComments, boolean enableTranslation, boolean enableSharing, String publicationState) {
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = null;
        this.linkThumbnail = null;
        this.photoUri = null;
        this.color = color;
        this.contentId = contentId;
        this.enableComments = enableComments;
        this.enableTranslation = enableTranslation;
        this.enableSharing = enableSharing;
        this.publicationState = publicationState;
    }



}
