/*
 * Wraps one feed card: Gson fills the "attributes" object and the "type" string, and most
 * accessors here pass straight through to the Attributes instance. Alongside it the class keeps
 * local state such as the cache flag, program id, primary key, filter type, an override feed item
 * id and the positions of viewed images. On top of this it derives display values: truncated
 * source text, share text and URL fallbacks, and acknowledgement button state. It also decides
 * validity and visibility from the type, and `initializeFeedItem` gives fixed ids to the
 * client-built card types. Pass-through accessors that do not test `attributes` for null need it
 * to be set first.
 */
package com.weldatra.advodroid.api.model.feed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.feature.DateFormatter;

public class Feed {

    /**
     * Filled from the JSON "attributes" key; almost every getter and setter below reads or writes
     * through this object.
     */
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    /**
     * Card type string; it drives the blank-id allowance, display rules, source length limits and
     * `initializeFeedItem`.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Not mapped from JSON; callers set it to mark an item as served from cache.
     */
    private boolean cachedFeed;

    private String contentChanel;
    private String programId;
    /**
     * `setPublishedAt` stores the value here and in attributes, while `getPublishedAt` returns the
     * attributes value.
     */
    private String publishedAt;
    private String filterType;
    /**
     * When non-empty, this value takes priority over both attribute ids in `getFeedItemId`.
     */
    private String feedItemId;
    private String primaryKey;

    /**
     * Raw set of image positions; `addViewedImagesPosition` stores them as boxed Integers, so a
     * repeated position is kept only once.
     */
    private HashSet viewedImagesSet = new HashSet();

    private boolean featured;

    public boolean isCachedFeed() {
        return cachedFeed;
    }

    public void setCachedFeed(boolean cachedFeed) {
        this.cachedFeed = cachedFeed;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setBackgroundImageUri(String uri) {
        attributes.setBackgroundImageUri(uri);
    }

    public String getBackgroundImageUri() {
        return attributes.getBackgroundImageUri();
    }

    public void setBackgroundImageUrl(String url) {
        attributes.setBackgroundImageUrl(url);
    }

    public String getBackgroundImageUrl() {
        return attributes.getBackgroundImageUrl();
    }

    /**
     * Sharing needs both the attribute flag and a publication state of exactly "published".
     * `StringUtils.equals` is null-safe, so a null state gives false rather than throwing.
     */
    public boolean getCanShare() {
        return attributes.getCanShare() && StringUtils.equals("published", attributes.getPublicationState());
    }

    public void setCanShare(boolean canShare) {
        attributes.setCanShare(canShare);
    }

    /**
     * Joins the names of all SolsaRelInfo entries, in list order, with ", ". For example, names
     * "News" and "Sports" give "News, Sports". A null or empty list leaves `channelNames` empty,
     * and joining that gives "".
     */
    public String getChannelAttributionText() {
        List<String> channelNames = new ArrayList<>();
        if (attributes.getSolsaRelInfo() != null && attributes.getSolsaRelInfo().size() > 0) {
            for (SolsaRelInfo channelInfo : attributes.getSolsaRelInfo()) {
                channelNames.add(channelInfo.getName());
            }
        }

        return StringUtils.join(channelNames, ", ");
    }

    public String getCommentCount() {
        return attributes.getCommentCount();
    }

    public boolean getCommentable() {
        return attributes.getCommentable();
    }

    public String getContentChanel() {
        return contentChanel;
    }

    public void setContentChanel(String contentChanel) {
        this.contentChanel = contentChanel;
    }

    public List<String> getSolsaRelIds() {
        return attributes.getSolsaRelIds();
    }

    public void setSolsaRelIds(List<String> solsaRelIds) {
       attributes.setSolsaRelIds(solsaRelIds);
    }

    public String getContentHost() {
        return attributes.getContentHost();
    }

    public void setContentHost(String contentHost) {
        attributes.setContentHost(contentHost);
    }

    public String getDefaultHashtag() {
        return attributes.getDefaultHashtag();
    }

    public void setDefaultHashtag(String defaultHashtag) {
        attributes.setDefaultHashtag(defaultHashtag);
    }

    public String getDescription() {
        // Returns "" when attributes is missing, unlike the setter below, which needs it.
        return attributes != null ? attributes.getDescription() : "";
    }

    public void setDescription(String description) {
        attributes.setDescription(description);
    }

    public int getDisplayImageCount() {
        // Counts the background image URLs and returns 0 when attributes or the list is null; it
        // matches `hasImagesForDisplay` returning true exactly when this is above 0.
        if  (getAttributes() != null && getAttributes().getBackgroundImageUrls() != null) {
            return getAttributes().getBackgroundImageUrls().size();
        } else {
            return 0;
        }
    }

    public String getFeedItemId() {
        // Lookup order is the local override from `setFeedItemId`, then the attributes' feed item
        // id, then the attributes' id. The result is "" only when no override is set and
        // attributes is null.
        if (StringUtils.isNotEmpty(feedItemId)) {
            return feedItemId;
        } else if (attributes != null){
            // prefer the attributes' feed item id, otherwise fall back to its id
            if (StringUtils.isNotEmpty(attributes.getFeedItemId())) {
                return attributes.getFeedItemId();
            } else {
                return attributes.getId();
            }
        } else {
            return "";
        }
    }

    public void setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
    }

    /**
     * Builds the source label shown on a card, shortened to fit the layout. Uses the item's source
     * name, or the cached program name when that is empty.
     */
    public String getFeedSourcetext() {
        // Suffix that marks truncation; its length is subtracted from the limit so the result
        // never exceeds the limit.
        String SOURCE_PLACEHOLDER = "...";

        String source =  StringUtils.isNotEmpty(getSourceName()) ?  getSourceName() : CacheManager.instance.getProgramDataCacheManager().getProgramName();

        // Default limit comes from an integer resource; the card type and image orientation can
        // replace it below.
        int maxLenght = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size);

        if (StringUtils.equals(getType(), "content_image")) {
            maxLenght = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_image_card);
        }

        // Checked after the image-card case, so a portrait image uses the portrait limit even on a
        // "content_image" card. Calling `equals` on the orientation requires it to be non-null.
        if (getAttributes().getImageOrientation().equals("portrait")) {
            maxLenght = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_source_size_portrait);
        }

        // Example with a limit of 20 and a 25-character source: the first 17 characters are kept
        // and "..." is appended, giving 20 characters. A source of 20 characters or fewer is
        // returned as is.
        if (source.length() > maxLenght) {
            return new StringBuilder(StringUtils.substring(source, 0, maxLenght - SOURCE_PLACEHOLDER.length())).append(SOURCE_PLACEHOLDER).toString();
        }
        else {
            return source;
        }

    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getId() {
        // Returns "" without attributes, so `isValidFeedObject` sees a missing id as empty.
        return attributes != null ? attributes.getId() : "";
    }

    public void setId(String id) {
        attributes.setId(id);
    }

    public String getInternalContent() {
        return attributes.getInternalContent();
    }

    public void setInternalContent(String internalContent) {
        attributes.setInternalContent(internalContent);
    }

    public String getInternalContentUrl() {
        return attributes.getInternalContentUrl();
    }

    public void setInternalContentUrl(String internalContentUrl) {
        attributes.setInternalContentUrl(internalContentUrl);
    }

    public boolean getIsCurrentlyFeatured() {
        // Returns false when attributes is missing.
        return attributes != null ? attributes.getIsCurrentlyFeatured() : false;
    }

    public void setIsCurrentlyFeatured(boolean isCurrentlyFeatured) {
        attributes.setIsCurrentlyFeatured(isCurrentlyFeatured);
    }

    public String getLastViewedFeedItemId() {
        return attributes.getLastViewedFeedItemId();
    }

    public void setLastViewedFeedItemId(String lastViewedFeedItemId) {
        attributes.setLastViewedFeedItemId(lastViewedFeedItemId);
    }

    public String getLinkUrl() {
        return attributes.getLinkUrl();
    }

    public void setLinkUrl(String linkUrl) {
        attributes.setLinkUrl(linkUrl);
    }

    public String getPrepopulatedText() {
        return attributes.getPrepopulatedText();
    }

    public void setPrepopulatedText(String prepopulatedText) {
        attributes.setPrepopulatedText(prepopulatedText);
    }

    public String getPreviewImage() {

        // Prefers the first feed preview image URL; when there is no non-empty preview list, falls
        // back to the background image URL.
        if (attributes != null && attributes.getFeedPreviewImageUrls() != null && !attributes.getFeedPreviewImageUrls().isEmpty()) {
            return attributes.getFeedPreviewImageUrls().get(0);
        } else {
            return attributes.getBackgroundImageUrl();
        }

    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public PublishSettings getPublicationSettings() {
        // Returns null when attributes is missing; callers must handle that.
        return attributes != null ? attributes.getPublicationSettings() : null;
    }

    public String getPublishedAt() {
        return attributes.getPublishedAt();
    }

    public void setPublishedAt(String publishedAt) {
        // Keeps the local copy and, when present, the attributes copy in step.
        // `initializeFeedItem` relies on this to date onboarding cards.
        this.publishedAt = publishedAt;
        if (attributes != null) {
            attributes.setPublishedAt(publishedAt);
        }
    }

    public ReactionCounts getReactionCounts() {

        // Returns null when attributes is missing.
        return attributes != null ? attributes.getReactionCounts() : null;
    }

    public void setReactionCounts(ReactionCounts reactionCounts) {
        attributes.setReactionCounts(reactionCounts);
    }

    public String getShareableImageUrl() {
        return attributes.getShareableImageUrl();
    }

    public void setShareableImageUrl(String shareableImageUrl) {
        attributes.setShareableImageUrl(shareableImageUrl);
    }

    public List<String> getSharedToSocialNetworks() {
        return attributes.getSharedToSocialNetworks();
    }

    public void setSharedToSocialNetworks(List<String> sharedToSocialNetworks) {
        attributes.setSharedToSocialNetworks(sharedToSocialNetworks);
    }

    public boolean isSharedToSocialNetworks() {
        // True only for a non-null, non-empty list.
        return getSharedToSocialNetworks() != null && !getSharedToSocialNetworks().isEmpty();
    }

    public String getSharingUrl() {
        // Returns the link URL if it is non-empty, otherwise the background image URL, and null
        // (not "") when both are null or empty. `TextUtils.isEmpty` counts null and "" as empty.
        String url = null;

        if (!TextUtils.isEmpty(attributes.getLinkUrl())) {
            url = attributes.getLinkUrl();
        } else if (!TextUtils.isEmpty(attributes.getBackgroundImageUrl())) {
            url = attributes.getBackgroundImageUrl();
        }

        return url;
    }

    public String getShortUrl() {
        return attributes.getShortUrl();
    }

    public void setShortUrl(String shortUrl) {
        attributes.setShortUrl(shortUrl);
    }

    public String getSourceImageUrl() {
        return attributes.getSourceImageUrl();
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        attributes.setSourceImageUrl(sourceImageUrl);
    }

    public String getSourceName() {
        return attributes.getSourceName();
    }

    public void setSourceName(String sourceName) {
        attributes.setSourceName(sourceName);
    }

    public String getSourceType() {
        return attributes.getSourceType();
    }

    public void setSourceType(String sourceType) {
        attributes.setSourceType(sourceType);
    }

    public String getSourceUrl() {
        return attributes.getSourceUrl();
    }

    public void setSourceUrl(String sourceUrl) {
        attributes.setSourceUrl(sourceUrl);
    }

    public String getTextToShare() {
        // Picks the first non-empty of prepopulated text, description and title, in that order,
        // and returns "" when all three are null or empty.
        if (!TextUtils.isEmpty(attributes.getPrepopulatedText())) {
            return attributes.getPrepopulatedText();
        } else if  (!TextUtils.isEmpty(attributes.getDescription())) {
            return attributes.getDescription();
        } else if (StringUtils.isNotEmpty(attributes.getTitle())) {
            return attributes.getTitle();
        } else {
            return "";
        }
    }

    public String getTitle() {
        return attributes.getTitle();
    }

    public void setTitle(String title) {
        attributes.setTitle(title);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniquifiedOriginalUrl() {
        return attributes.getUniquifiedOriginalUrl();
    }

    public void setUniquifiedOriginalUrl(String uniquifiedOriginalUrl) {
        attributes.setUniquifiedOriginalUrl(uniquifiedOriginalUrl);
    }

    public String getUpdatedAt() {
        return attributes.getUpdatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        attributes.setUpdatedAt(updatedAt);
    }

    public HashSet getViewedImagesSet() {
        return viewedImagesSet;
    }

    public void setViewedImagesSet(HashSet viewedImagesSet) {
        this.viewedImagesSet = viewedImagesSet;
    }

    public boolean hasImagesForDisplay() {
        // False when attributes or its background image list is null or the list is empty.
        boolean result = true;
        if ((getAttributes() == null || getAttributes().getBackgroundImageUrls() == null)
            || getAttributes().getBackgroundImageUrls().isEmpty()) {
            result = false;
        };
        return result;
    }

    public boolean isFeatured() {
        // Reads the attributes' currently-featured flag, not the local `featured` field.
        return getAttributes() != null && getAttributes().getIsCurrentlyFeatured();
    }

    public boolean isMultiImageCard() {
         return getAttributes() != null && getAttributes().getIsMultiImageCard();
    }

    public boolean isPublished() {
        // Null-safe: false when attributes or the publication state is missing.
        return getAttributes() != null && StringUtils.equals("published", getAttributes().getPublicationState());
    }

    public boolean isTranslatable() {
        // Translation is offered only for published items; otherwise the attribute flag is
        // ignored.
        if (isPublished() && attributes != null) {
            return attributes.isTranslatable();
        }
        return false;
    }

    /**
     * An item is valid only if attributes exists and it has a non-empty id or a type from
     * `allowedBlankId`. On top of that, a "question" item must carry a question type. For example,
     * type "cta" with id "" is valid, while type "question" with id "5" and a null question type
     * is not.
     */
    public boolean isValidFeedObject() {
        if (attributes == null) {
            return false;
        } else if (!StringUtils.isEmpty(getId()) || allowedBlankId()) {
            if (isMissingAttribute()) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Feed types that are allowed to have a blank id
     */
    private boolean allowedBlankId() {
        // `getType` may be null here, because `StringUtils.equals` is null-safe.
        return StringUtils.equals(getType(), "join_now") ||
            StringUtils.equals(getType(), "onboarding") ||
            StringUtils.equals(getType(), "welcome_video") ||
            StringUtils.equals(getType(), "cta") ||
            StringUtils.equals(getType(), "carousel");
    }

    private boolean isMissingAttribute() {
        // Only "question" items have a required attribute; every other type passes this check.
        return StringUtils.equals(getType(), "question") && getAttributes().getQuestionType() == null;
    }

    public void addViewedImagesPosition(int position) {
        // The int is autoboxed to Integer before it is added.
        viewedImagesSet.add(position);
    }

    /**
     * Shows valid items that are linked to at least one Solsa rel id, or whose type is in the
     * fixed list below. "question" is in this list but not in `allowedBlankId`, so a question
     * still needs a non-empty id. When the id list is non-empty, the type is not read. Otherwise
     * `getType` must be non-null.
     */
    public boolean displayFeedItem() {
        return isValidFeedObject() &&
                ((getSolsaRelIds() != null && getSolsaRelIds().size() > 0)
                || getType().equals("join_now")
                || getType().equals("onboarding")
                || getType().equals("welcome_video")
                || getType().equals("question")
                || getType().equals("cta")
                || getType().equals("carousel"));
    }

    /**
     * Gives client-built card types fixed negative ids and clears their featured flag; other types
     * are left as they are. Writing the id requires attributes to be present.
     */
    public void initializeFeedItem() {
        if (StringUtils.equals(getType(), "join_now")) {
            // set join_now id and feature status
            setId("-7");
            setIsCurrentlyFeatured(false);
        } else if (StringUtils.equals(getType(), "onboarding")) {
            // set onboarding id and feature status
            setId("-8");
            setIsCurrentlyFeatured(false);

            // Onboarding cards take their date from the first question with a non-blank
            // publishedAt. If questions exist but all are blank, publishedAt stays unchanged. The
            // question list must be non-null.
            if (getAttributes().getQuestions().size() > 0) {

                for (Questions question : getAttributes().getQuestions()) {
                    if (StringUtils.isNoneBlank(question.getPublishedAt())) {
                        setPublishedAt(question.getPublishedAt());
                        break;
                    }
                }

            } else {
                // With no questions, the card is stamped with the current time; the quoted T and Z
                // are literal characters in the pattern.
                setPublishedAt(DateFormatter.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            }

        } else if (StringUtils.equals(getType(), "welcome_video")) {
            // set welcome_video id and feature status
            setId("-9");
            setIsCurrentlyFeatured(false);

        }
    }

    public boolean enableAcknowledgeButton() {

        // The button is enabled only while shown and not yet acknowledged, meaning acknowledgedAt
        // is null or empty. `showAcknowledgeButton` being true ensures the acknowledgement object
        // exists before it is read.
        return showAcknowledgeButton() && StringUtils.isEmpty(getAttributes().getAcknowledgement().getAcknowledgedAt());
    }

    public boolean showAcknowledgeButton() {

        // Shown only for published items whose acknowledgement block and its action are both
        // present.
        return isPublished() && getAttributes() != null &&  getAttributes().getAcknowledgement() != null && getAttributes().getAcknowledgement().getAction() != null;

    }

    public String getAcknowledgeLabel() {
        // Returns "" when there is no attributes or acknowledgement; the label itself may still be
        // null.
        return getAttributes() != null && getAttributes().getAcknowledgement() != null ? getAttributes().getAcknowledgement().getLabel() : "";
    }

    public void setFeatured(boolean featured) {
        // Written only here; `isFeatured` reads the attributes flag instead of this field.
        this.featured = featured;
    }
}
