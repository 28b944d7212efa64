/*
 * Tells a RecyclerView DiffUtil how to match and compare feed cards. Items match on id, and
 * contents match when a fixed set of feed and attribute fields agree. For a changed item, the
 * payload is a one-element list saying whether the holder needs a full rebind. String fields go
 * through isSameString, so values that StringUtils.isEmpty counts as empty on both sides compare
 * equal. Carousel buttons are compared only when the old card's type is "link_carousel".
 */
package app.assistant.cards;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.feature.ProfileUtils;
import app.feed.cards.CardModel;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import text.StringUtils;

public class AssistantCardDiffCallback extends DiffUtil.ItemCallback<CardModel> {

    /**
     * Plain Object instances, so List.contains and List.remove in getChangePayload match these
     * sentinels by reference only.
     */
    public static final Object PAYLOAD_REBIND = new Object();
    public static final Object PAYLOAD_UNCHANGED = new Object();

    @Override
    public boolean areItemsTheSame(CardModel oldItem, CardModel newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    /**
     * Two buttons match when both their image URL and their text match under isSameString.
     */
    private Boolean areButtonsEqual(ApiButtonModel newItem, ApiButtonModel oldItem) {
        return isSameString(newItem.getButtonImageUrl(), oldItem.getButtonImageUrl())
                && isSameString(newItem.getButtonText(), oldItem.getButtonText());
    }

    /**
     * True when the strings are equal or both count as empty by StringUtils.isEmpty, so two
     * differently represented blank values still match.
     */
    public final boolean isSameString(String s1, String s2) {
        return Objects.equals(s1, s2) || (StringUtils.isEmpty(s1) && StringUtils.isEmpty(s2));
    }

    /**
     * Returns false as soon as any listed field differs. The last term negates
     * areCarouselButtonsEqual, which is true only for "link_carousel" cards whose button lists
     * differ, so other card types never fail on buttons. Publication state is not checked here. A
     * change only there leaves contents equal, and DiffUtil then never asks for a payload.
     */
    @Override
    public boolean areContentsTheSame(CardModel oldItem, CardModel newItem) {
        return Objects.equals((oldItem).getFeed().getAttributes().isCacheChanged(), (newItem).getFeed().getAttributes().isCacheChanged())
                && isSameString(oldItem.getFeed().getAttributes().getUpdatedAt(), newItem.getFeed().getAttributes().getUpdatedAt())
                && Objects.equals(oldItem.getFeed().getAttributes().getIsBookmarked(), newItem.getFeed().getAttributes().getIsBookmarked())
                && Objects.equals(oldItem.getFeed().getAttributes().getFollowerCount(), newItem.getFeed().getAttributes().getFollowerCount())
                && Objects.equals(oldItem.getFeed().getAttributes().getIsLiked(), newItem.getFeed().getAttributes().getIsLiked())
                && Objects.equals(oldItem.getFeed().getAttributes().getLikes(), newItem.getFeed().getAttributes().getLikes())
                && Objects.equals(oldItem.getFeed().getAttributes().getViews(), newItem.getFeed().getAttributes().getViews())
                && Objects.equals(oldItem.getFeed().getAttributes().getCommentCount(), newItem.getFeed().getAttributes().getCommentCount())
                && Objects.equals(oldItem.getFeed().isSharedToSocialNetworks(), newItem.getFeed().isSharedToSocialNetworks())
                && isSameString(oldItem.getFeed().getTitle(), newItem.getFeed().getTitle())
                && isSameString(oldItem.getFeed().getDescription(), newItem.getFeed().getDescription())
                && isSameString(oldItem.getFeed().getAttributes().getBorderColor(), newItem.getFeed().getAttributes().getBorderColor())
                && Objects.equals(oldItem.getFeed().getPublicationSettings(), newItem.getFeed().getPublicationSettings())
                && Objects.equals(oldItem.getFeed().getAttributes().getIsViewed(), newItem.getFeed().getAttributes().getIsViewed())
                && Objects.equals(oldItem.getFeed().getAttributes().isTranslated(), newItem.getFeed().getAttributes().isTranslated())
                && Objects.equals(oldItem.getFeed().enableAcknowledgeButton(), newItem.getFeed().enableAcknowledgeButton())
                && !areCarouselButtonsEqual(oldItem, newItem);
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull CardModel oldItem, @NonNull CardModel newItem) {
        List<Object> payloads = new ArrayList<>();
        // First pass picks UNCHANGED when update time, title, description, border colour, viewed
        // flag and acknowledge flag all match, and REBIND otherwise. Example: only likes changed,
        // so the result is [PAYLOAD_UNCHANGED].
        if (isSameString(oldItem.getFeed().getAttributes().getUpdatedAt(), newItem.getFeed().getAttributes().getUpdatedAt()) &&
                isSameString(oldItem.getFeed().getTitle(), newItem.getFeed().getTitle()) &&
                isSameString(oldItem.getFeed().getDescription(), newItem.getFeed().getDescription()) &&
                isSameString(oldItem.getFeed().getAttributes().getBorderColor(), newItem.getFeed().getAttributes().getBorderColor()) &&
                Objects.equals(oldItem.getFeed().getAttributes().getIsViewed(), newItem.getFeed().getAttributes().getIsViewed()) &&
                Objects.equals(oldItem.getFeed().enableAcknowledgeButton(), newItem.getFeed().enableAcknowledgeButton())) {
            payloads.add(PAYLOAD_UNCHANGED);
        } else {
            payloads.add(PAYLOAD_REBIND);
        }
        // Second pass adds triggers the first pass lacks: publication settings, publication state
        // and the translation flag. If any of these or the repeated fields differ, an UNCHANGED
        // entry is swapped for REBIND, so the list always holds exactly one sentinel. Example:
        // only publication settings changed, so the result is [PAYLOAD_REBIND].
        if (!Objects.equals(oldItem.getFeed().getPublicationSettings(), newItem.getFeed().getPublicationSettings()) ||
                !isSameString(oldItem.getFeed().getAttributes().getPublicationState(), newItem.getFeed().getAttributes().getPublicationState()) ||
                !Objects.equals(oldItem.getFeed().getAttributes().isTranslated(), newItem.getFeed().getAttributes().isTranslated()) ||
                !isSameString(oldItem.getFeed().getDescription(), newItem.getFeed().getDescription()) ||
                !Objects.equals(oldItem.getFeed().enableAcknowledgeButton(), newItem.getFeed().enableAcknowledgeButton()) ||
                !Objects.equals(oldItem.getFeed().getAttributes().getIsViewed(), newItem.getFeed().getAttributes().getIsViewed())) {
            if (!payloads.contains(PAYLOAD_REBIND)) {
                payloads.remove(PAYLOAD_UNCHANGED);
                payloads.add(PAYLOAD_REBIND);
            }
        }
        return payloads;
    }

    /**
     * Returns true only when the button lists differ. The result is false for any card whose old
     * type is not "link_carousel". Otherwise it is the negation of ProfileUtils.listsEqual over
     * both button lists, with areButtonsEqual as the element test.
     */
    public final boolean areCarouselButtonsEqual(CardModel oldItem, CardModel newItem) {
        if (!StringUtils.areEqual(oldItem.getCardType(), "link_carousel"))
            return false;
        List<ApiButtonModel> oldButtons = oldItem.getFeed().getAttributes().getButtons();
        List<ApiButtonModel> newButtons = newItem.getFeed().getAttributes().getButtons();
        return !ProfileUtils.listsEqual(oldButtons, newButtons, this::areButtonsEqual);
    }
}
