/*
 * Abstract, data-binding observable base for feed cards. It keeps the text shown on a card
 * (header, body and subtitle), the owning profile id, the like, bookmark and pin states, and a
 * display position. It leaves the id, card type and backing Feed to subclasses. Its own setters
 * assign fields without calling notifyPropertyChanged, unlike the setters in QuestionCardModel.
 */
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

    // Sets the three stored flags in one call; for example, setFlags(true, false, false, true)
    // leaves a card liked and pinned but not bookmarked.
    public void setFlags(boolean flagLiked, boolean flagBookmarked, boolean flagShared, boolean flagPinned) {
        this.liked = flagLiked;
        this.bookmarked = flagBookmarked;
        this.pinned = flagPinned;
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
