/*
 * Holds the attributes of one analytics content event as a mutable, serializable value object.
 * Callers fill it either through one of the constructors, which set a fixed subset of fields, or
 * through the chained setters, each of which assigns one field and returns the same instance so
 * calls can be strung together. Every field is public as well as reachable by getter, so it can be
 * read or written directly. Fields no constructor or setter touches stay null, and featured stays
 * false.
 */
package app.analytics;

import java.io.Serializable;

/**
 *
 * A data type to hold the attributes in an analytic contentEvent.
 */
public class ContentEventData implements Serializable {
    /**
     * Each field is public and has no validation, so any value, including null or an empty string,
     * is stored as given.
     */
    public String eventName;
    public String channelName;
    public String solsaRelId;
    public String contentId;
    public String location;
    public String position;
    public String profileId;
    public String errorTitle;
    public boolean featured;
    public String reactionType;
    /**
     * Kept as a String rather than a number, so a caller must format the count before storing it.
     */
    public String reactionCount;
    public String feedItemId;
    /**
     * Also kept as a String, so callers must convert a numeric status code before calling
     * setStatusCode.
     */
    public String statusCode;
    public String destination;
    public String trackableUrl;

    /**
     * Each setter returns this, which allows chains such as new
     * ContentEventData("channel").setPosition("3").setProfileId(id).
     */
    public ContentEventData setPosition(String pos) {
        this.position = pos;
        return this;
    }

    public ContentEventData setProfileId(String id) {
        this.profileId = id;
        return this;
    }

    public ContentEventData setReactionCount(String reactionCount) {
        this.reactionCount = reactionCount;
        return this;
    }

    public ContentEventData setReactionType(String type) {
        this.reactionType = type;
        return this;
    }

    public ContentEventData setStatusCode(String code) {
        this.statusCode = code;
        return this;
    }

    public ContentEventData ignoreFeatured(boolean isFeatured) {
        return this;
    }

    public String getSolsaRelId() {
        return solsaRelId;
    }

    public String getChannelName() { return channelName; }

    public String getContentId() {
        return contentId;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getEventName() {
        return eventName;
    }


    public boolean isFeatured() {
        return featured;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public String getDestination() { return destination; }

    public String getTrackableUrl() { return trackableUrl; }

    public String getLocation() {
        return location;
    }


    public String getPosition() {
        return position;
    }


    public String getProfileId() {
        return profileId;
    }


    public String getReactionCount() {
        return reactionCount;
    }


    public String getReactionType() {
        return reactionType;
    }


    public String getStatusCode() {
        return statusCode;
    }


    public ContentEventData setSolsaRelId(String solsaRelId) {
        this.solsaRelId = solsaRelId;
        return this;
    }

    public ContentEventData setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public ContentEventData setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ContentEventData setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
        return this;
    }

    public ContentEventData setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public ContentEventData setFeatured(boolean featured) {
        this.featured = featured;
        return this;
    }

    public ContentEventData setFeedItemId(String feedItemId) {
        this.feedItemId = feedItemId;
        return this;
    }

    public ContentEventData setDestination(String destination) {
        this.destination = destination;
        return this;
    }

    public ContentEventData setTrackableUrl(String trackableUrl) {
        this.trackableUrl = trackableUrl;
        return this;
    }

    public ContentEventData setLocation(String location) {
        this.location = location;
        return this;
    }



    /**
     * Leaves every String field null and featured false until setters or direct field writes fill
     * them.
     */
    public ContentEventData(){};

    /**
     * Only channelName is set; all other fields stay null.
     */
    public ContentEventData(String channelName) {
        this.channelName = channelName;
    }

    public ContentEventData(String location, String position) {
        this.location = location;
        this.position = position;
    }

    /**
     * Sets location, eventName and profileId; contentId, feedItemId and the remaining fields stay
     * null.
     */
    public ContentEventData(String location, String eventName, String profileId) {
        this.location = location;
        this.eventName = eventName;
        this.profileId = profileId;
    }

    /**
     * The parameters come in a different order from the field declarations, and nearly all are
     * Strings, so swapped arguments compile without error; position is the seventh argument even
     * though it is assigned before solsaRelId and channelName.
     */
    public ContentEventData(String location,
                            String eventName,
                            String contentId,
                            String feedItemId,
                            String solsaRelId,
                            String channelName,
                            String position,
                            String profileId,
                            String reactionType,
                            String reactionCount,
                            boolean isFeatured) {

        this.location = location;
        this.eventName = eventName;
        this.contentId = contentId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.profileId = profileId;
        this.reactionType = reactionType;
        this.reactionCount = reactionCount;
        this.solsaRelId = solsaRelId;
        this.channelName = channelName;
        this.featured = isFeatured;

    }

    /**
     * Same as the eleven-argument constructor but without the reaction pair, so reactionType and
     * reactionCount stay null.
     */
    public ContentEventData(String location,
                            String eventName,
                            String contentId,
                            String feedItemId,
                            String solsaRelId,
                            String channelName,
                            String position,
                            String profileId,
                            boolean isFeatured) {

        this.location = location;
        this.eventName = eventName;
        this.contentId = contentId;
        this.feedItemId = feedItemId;
        this.position = position;
        this.profileId = profileId;
        this.solsaRelId = solsaRelId;
        this.channelName = channelName;
        this.featured = isFeatured;

    }
}
