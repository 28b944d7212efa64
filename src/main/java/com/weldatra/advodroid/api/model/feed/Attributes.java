/*
 * Holds the attribute block of one feed item as Gson maps it from JSON keys, and is Serializable
 * so the whole object can be passed or stored as one value. Most members are plain accessors, but
 * a few derive values. The content type is kept as a label and converted through SubmissionType,
 * the publication status text is chosen from the buttons and then from the state, and the border
 * color is parsed to an int. The submit state is kept as JSON text. Setters for bookmarked,
 * viewed, liked, reaction counts and follower count also raise the transient cacheChanged flag,
 * which this class never clears.
 */
package com.weldatra.advodroid.api.model.feed;

import android.graphics.Color;

import json.JsonUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.cgdb.android.googleplay.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import text.StringUtils;

import app.submit2.SubmitContentState;

public class Attributes implements Serializable {

    @SerializedName("body")
    private String body;
    @SerializedName("title")
    private String title;
    @SerializedName("content_host")
    private String contentHost;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("can_share")
    private boolean canShare;
    @SerializedName("shareable_image_url")
    private String shareableImageUrl;

    /**
     * Kept alongside the single shareableImageUrl from a separate key; nothing in this class keeps
     * the two in step.
     */
    @SerializedName("shareable_image_urls")
    private List<ImageUrl> shareableImageUrls;

    @SerializedName("shared_to_social_networks")
    private List<String> sharedToSocialNetworks = null;

    @SerializedName("prepopulated_text")
    private String prepopulatedText;

    @SerializedName("default_hashtag")
    private String defaultHashtag;

    @SerializedName("feed_item_id")
    private String feedItemId;

    @SerializedName("id")
    private String id;

    @SerializedName("content_type")
    private String contentType;

    /**
     * Filled from the JSON key external_content_url and exposed through getLinkUrl and setLinkUrl.
     */
    @SerializedName("external_content_url")
    private String linkUrl;

    /**
     * The comment count arrives and is stored as text, not a number, so callers that need
     * arithmetic must parse it themselves.
     */
    @SerializedName("comment_count")
    private String commentCount;

    @SerializedName("reaction_counts")
    private ReactionCounts reactionCounts;

    @SerializedName("feed_preview_image_urls")
    private List<String> feedPreviewImageUrls;

    /**
     * Mapped from is_featured; read and written through getIsCurrentlyFeatured and
     * setIsCurrentlyFeatured.
     */
    @SerializedName("is_featured")
    private boolean isCurrentlyFeatured;

    @SerializedName("internal_content")
    private String internalContent;

    @SerializedName("internal_content_url")
    private String internalContentUrl;

    @SerializedName("translated")
    private boolean isTranslated;

    @Expose
    @SerializedName("is_translatable")
    private boolean isTranslatable;

    @SerializedName("published_at")
    private String publishedAt;

    @SerializedName("is_editable")
    private boolean isEditable;

    @SerializedName("source_name")
    private String sourceName;

    /**
     * Holds only the channel ids from content_channel_ids; the full channel objects live in
     * contentChannels and are reached through getSolsaRelInfo.
     */
    @SerializedName("content_channel_ids")
    private List<String> solsaRelIds = null;

    /**
     * Gson reads this list from either "buttons" or "links" but always writes it back under
     * "buttons".
     */
    @Expose
    @SerializedName(value = "buttons", alternate = {"links"})
    private List<ApiButtonModel> buttons = null;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("help_text")
    private String helpText;

    @Expose
    @SerializedName("endpoint")
    private String endPoint;

    /**
     * A primitive int, so an absent key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("followers_count")
    private int followerCount;

    @Expose
    @SerializedName("source_avatar")
    private AvatarInfo sourceAvatar;

    @Expose
    @SerializedName("question_text")
    private String questionText;

    @Expose
    @SerializedName("border_color")
    private String borderColor;

    @Expose
    @SerializedName("question_type")
    private String questionType;

    @Expose
    @SerializedName("publication_state")
    private String publicationState;

    /**
     * A boxed Boolean, so it stays null when the key is absent, which callers can tell apart from
     * an explicit false.
     */
    @Expose
    @SerializedName("verified")
    private Boolean verified;

    @Expose
    @SerializedName("content_channels")
    private List<SolsaRelInfo> contentChannels = null;

    @SerializedName("background_image_urls")
    private List<ImageUrl> backgroundImageUrls;

    @Expose
    @SerializedName("author_id")
    private String authorId;

    @SerializedName("source_url")
    private String sourceUrl;

    @SerializedName("background_image_url")
    private String backgroundImageUrl;

    /**
     * Nested feed entries carried inside this item, each parsed with the same Feed model.
     */
    @Expose
    @SerializedName("cards")
    private List<Feed> cards = null;

    private String backgroundImageUri;

    public String getLastViewedFeedItemId() {
        return last_viewed_feed_item_id;
    }

    public void setLastViewedFeedItemId(String last_viewed_feed_item_id) {
        this.last_viewed_feed_item_id = last_viewed_feed_item_id;
    }

    private String last_viewed_feed_item_id;

    @Expose
    @SerializedName("publish_settings")
    private PublishSettings publishSettings;

    public List<Feed> getCards() {
        return cards;
    }

    public void setCards(List<Feed> cards) {
        this.cards = cards;
    }

    /**
     * Converts the stored label on every call; the raw label string is what Gson reads and writes.
     */
    public SubmissionType getContentType() {
        return SubmissionType.fromLabel(contentType);
    }

    /**
     * Stores only the label, so a null subtype throws NullPointerException here.
     */
    public void setContentType(SubmissionType subtype) {
        this.contentType = subtype.getLabel();
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getSubmitterId() {
        return submitterId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }


    @Expose
    @SerializedName("submitter_id")
    private String submitterId;

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    @Expose
    @SerializedName("source_image_alt")
    private String sourceImageAlt;

    @SerializedName("source_image_url")
    private String sourceImageUrl;

    @Expose
    @SerializedName("language")
    private String language;

    public String getLanguage() {
        return language;
    }

    public String getPublicationState() {
        return publicationState;
    }

    // A "label_publication" button's text wins; otherwise the status comes from the publication state.
    public String getPublicationStateString() {
        String actualStatus = null;
        // Scans the buttons in order and stops at the first case-insensitive "label_publication"
        // match, so any later matching buttons are ignored.
        if (buttons != null && buttons.size() > 0) {
            for (ApiButtonModel button : buttons) {
                if ("label_publication".equalsIgnoreCase(button.getType())) {
                    actualStatus = button.getButtonText();
                    break;
                }
            }
        }
        // A matching button with empty text counts as no match and falls through to the
        // state-based text.
        if (StringUtils.isEmpty(actualStatus)) {
            // A switch on a null String throws NullPointerException, so this empty check has to
            // stay ahead of it.
            if (StringUtils.isEmpty(publicationState))
                return WeldaTraApplication.getInstance().getString(R.string.status_post_pending_approval);

            // For example, a state of "scheduled" with no labelling button yields the
            // status_scheduled string resource.
            switch (publicationState) {
                case "published":
                    actualStatus = WeldaTraApplication.getInstance().getResources().getString(R.string.status_published);
                    break;
                case "draft":
                    actualStatus = WeldaTraApplication.getInstance().getResources().getString(R.string.status_draft);
                    break;
                case "scheduled":
                    actualStatus = WeldaTraApplication.getInstance().getResources().getString(R.string.status_scheduled);
                    break;
                case "archived":
                    actualStatus = WeldaTraApplication.getInstance().getResources().getString(R.string.archived);
                    break;
                // Any state outside the four known values, such as "rejected", is shown as pending
                // approval, the same as an empty state.
                default:
                    actualStatus = WeldaTraApplication.getInstance().getString(R.string.status_post_pending_approval);
            }

        }

        return actualStatus;
    }

    public void setPublicationState(String publicationState) {
        this.publicationState = publicationState;
    }

    /**
     * Returns the object mapped from publish_settings; the getter name differs from the field
     * name.
     */
    public PublishSettings getPublicationSettings() {
        return publishSettings;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public String getContentHost() {
        return contentHost;
    }

    public void setContentHost(String contentHost) {
        this.contentHost = contentHost;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @SerializedName("source_type")
    private String sourceType;

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    public void setSolsaRelIds(List<String> solsaRelIds) {
        this.solsaRelIds = solsaRelIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * May return null when the JSON had no "required" key.
     */
    public Boolean getRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    @Expose
    @SerializedName("acknowledgement")
    private Acknowledgement acknowledgement;

    public void setAcknowledgement(Acknowledgement acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    public Acknowledgement getAcknowledgement() {
        return acknowledgement;
    }

    /**
     * Mapped from the view_all_action key and exposed as getAction.
     */
    @Expose
    @SerializedName("view_all_action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setTranslated(boolean isTranslated) {
        this.isTranslated = isTranslated;
    }

    public boolean isTranslatable() {
        return isTranslatable;
    }

    public void setTranslatable(boolean isTranslatable) {
        this.isTranslatable = isTranslatable;
    }

    public String getInternalContent() {
        return internalContent;
    }

    public void setInternalContent(String internalContent) {
        this.internalContent = internalContent;
    }

    public String getInternalContentUrl() {
        return internalContentUrl;
    }

    public AvatarInfo getSourceAvatarInfo() {
        return sourceAvatar;
    }

    public void setSourceAvatarInfo(AvatarInfo sourceAvatar) {
        this.sourceAvatar = sourceAvatar;
    }

    public void setInternalContentUrl(String internalContentUrl) {
        this.internalContentUrl = internalContentUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("is_commentable")
    private boolean isCommentable;

    @Expose
    @SerializedName("bookmarked")
    private boolean isBookmarked;

    @Expose
    @SerializedName("viewed")
    private boolean isViewed;

    @Expose
    @SerializedName("liked")
    private boolean isLiked;

    @Expose
    @SerializedName("questions")
    private List<Questions> questions = null;

    @SerializedName("choices")
    @Expose
    private List<String> choices = null;

    public String getFeedItemId() {
        return feedItemId;
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    /**
     * Read from the plain "orientation" key.
     */
    @Expose
    @SerializedName("orientation")
    private String imageOrientation;

    public String getImageOrientation() {
        return imageOrientation;
    }

    public void setImageOrientation(String orientation) {
        this.imageOrientation = orientation;
    }

    /**
     * Returns the contentChannels list from the content_channels key, not the id list in
     * solsaRelIds.
     */
    public List<SolsaRelInfo> getSolsaRelInfo() {
        return contentChannels;
    }

    public void setSolsaRelInfo(List<SolsaRelInfo> contentChannels) {
        this.contentChannels = contentChannels;
    }

    @Expose
    @SerializedName("required")
    private Boolean required;

    public boolean getIsBookmarked() {
        return isBookmarked;
    }

    /**
     * Each state setter like this one also marks the cache as changed, so callers can spot items
     * whose stored copy is out of date.
     */
    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
        setCacheChanged(true);
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(boolean isViewed) {
        this.isViewed = isViewed;
        setCacheChanged(true);
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
        setCacheChanged(true);
    }

    public boolean getCommentable() {
        return isCommentable;
    }

    /**
     * Unlike the bookmark, viewed and liked setters, this one leaves cacheChanged untouched.
     */
    public void setCommentable(boolean commentable) {
        isCommentable = commentable;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public String getShareableImageUrl() {
        return shareableImageUrl;
    }

    public void setShareableImageUrl(String shareableImageUrl) {
        this.shareableImageUrl = shareableImageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setBackgroundImageUri(String backgroundImageUri) {
        this.backgroundImageUri = backgroundImageUri;
    }

    public String getBackgroundImageUri() {
        return backgroundImageUri;
    }

    public List<ImageUrl> getBackgroundImageUrls() {
        return backgroundImageUrls;
    }

    public List<ImageUrl> getShareableImageUrls() {
        return shareableImageUrls;
    }

    public boolean getIsMultiImageCard() {
        // True only for two or more background images; for example, one image gives false and
        // three give true, and a null list gives false.
        return (backgroundImageUrls != null && backgroundImageUrls.size() > 1);
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public ReactionCounts getReactionCounts() {
        return reactionCounts;
    }

    public void setReactionCounts(ReactionCounts reactionCounts) {
        this.reactionCounts = reactionCounts;
        setCacheChanged(true);
    }

    public int getViews() {
        // Falls back to 0 when no reaction counts were received; getLikes does the same.
        return getReactionCounts() != null ? getReactionCounts().getViews() : 0;
    }

    public int getLikes() {
        return getReactionCounts() != null ? getReactionCounts().getLikes() : 0;
    }


    public boolean getIsCurrentlyFeatured() {
        return isCurrentlyFeatured;
    }

    /**
     * Does not raise cacheChanged.
     */
    public void setIsCurrentlyFeatured(boolean featured) {
        isCurrentlyFeatured = featured;
    }

    public List<String> getSharedToSocialNetworks() {
        return sharedToSocialNetworks;
    }

    public void setSharedToSocialNetworks(List<String> socialNetworks) {
        sharedToSocialNetworks = socialNetworks;
    }

    public List<String> getSolsaRelIds() {
        return solsaRelIds;
    }

    public String getSourceImageAlt() {
        return sourceImageAlt;
    }

    public void setSourceImageAlt(String alt) {
        sourceImageAlt = alt;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public void setCanShare(boolean shareable) {
        canShare = shareable;
    }

    public List<String> getFeedPreviewImageUrls() {
        return feedPreviewImageUrls;
    }

    public void setFeedPreviewImageUrls(List<String> feedPreviewImageUrls) {
        this.feedPreviewImageUrls = feedPreviewImageUrls;
    }

    public String getPrepopulatedText() {
        return prepopulatedText;
    }

    public void setPrepopulatedText(String prepopulatedText) {
        this.prepopulatedText = prepopulatedText;
    }

    public String getDefaultHashtag() {
        return defaultHashtag;
    }

    public void setDefaultHashtag(String defaultHashtag) {
        this.defaultHashtag = defaultHashtag;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Expose
    @SerializedName("subject_id")
    private String subjectId;


    @Expose
    @SerializedName("video")
    private Video video;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    @Expose
    @SerializedName("subtype")
    private String subType;

    private String shortUrl;

    private String uniquifiedOriginalUrl;

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getUniquifiedOriginalUrl() {
        return uniquifiedOriginalUrl;
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        this.uniquifiedOriginalUrl = uniquifiedOriginalUrl;
    }


    /**
     * Being transient, it is skipped by Java serialization and by Gson's default rules, so a
     * freshly restored or parsed object always starts with it false.
     */
    public transient boolean cacheChanged;

    /**
     * Stores the submit state only as JSON text, so the whole model round-trips as a plain string
     * field.
     */
    private String submitContentViewModelString;


    public SubmitContentState getSubmitContentViewModel() {
        // Parses the stored text again on every call, so edits to the returned object are not kept
        // unless passed back through the setter.
        return JsonUtils.fromJson(submitContentViewModelString, SubmitContentState.class);
    }

    public void setSubmitContentViewModel(SubmitContentState submitContentViewModel) {
        // Serializes the state at call time; later changes to the passed object are not reflected
        // in the stored text.
        this.submitContentViewModelString = JsonUtils.toJson(submitContentViewModel);
    }

    public boolean isCacheChanged() {
        return cacheChanged;
    }

    public void setCacheChanged(boolean cacheChanged) {
        this.cacheChanged = cacheChanged;
    }


    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCountUpdated) {
        followerCount = followerCountUpdated;
        // Follower count changes also mark the cache as changed.
        setCacheChanged(true);
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String styleBorderColor) {
        borderColor = styleBorderColor;
    }

    public int getIntBorderColor() {
        // Parses strings such as "#FF0000" into a packed ARGB int and falls back to white when no
        // color is set; Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return (StringUtils.isNotEmpty(borderColor) ? Color.parseColor(borderColor) : Color.WHITE);
    }
}
