package app.feed.cards;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Feed;

@SuppressWarnings({"unchecked"})
public abstract class CardModel extends BaseObservable {
    public String profileId;
    public String header;
    public String body;
    public String subtitle;
    public boolean liked;
    public boolean bookmarked;
    public boolean pinned;
    public int displayPosition;
    /** Position of the card in its list, as sent with tracking events. */
    public String position;
    /** Screen location the card is shown in, as sent with tracking events. */
    public String cardLocation;
    /** Channel whose feed shows the card, when shown in a channel. */
    public String channelId;
    /** What brought the card into the list, as sent with tracking events. */
    public String source;

    public abstract String getId();

    public abstract String getCardType();

    public abstract Feed getFeed();

    public CardModel() {
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getDisplayPosition() {
        return displayPosition;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFlags(boolean flagLiked, boolean flagBookmarked, boolean flagShared, boolean flagPinned) {
        this.liked = flagLiked;
        this.bookmarked = flagBookmarked;
        this.pinned = flagPinned;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setLocation(String location) {
        this.cardLocation = location;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }
}
