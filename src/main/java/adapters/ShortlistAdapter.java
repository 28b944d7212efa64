/*
 * Keeps an ordered list of shortlist cards: one recent-activity card per content source, all
 * created up front in recentActivityCards, plus an optional upload card at the top. The published
 * card is added at construction and stays in the list, showing an empty state when it has no
 * items. The other source cards are added when setStatusItems receives items and removed when it
 * receives none. Upload events create the upload card on demand, and the card's own removal
 * callback takes it out again. Each card carries an order number that sortItems uses, and
 * getViewType picks the layout from the card's class.
 */
package adapters;

import androidx.databinding.ObservableInt;

import app.cards.click.ArticleCardClickHandler;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.submitcontent.cards.OrderedModel;
import com.weldatra.advodroid.submitcontent.cards.RecentActivityShortListCardModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.cgdb.android.googleplay.R;

import app.ui.adapter.ObservableListAdapter;

import holder.DataBindingViewHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.meldalix.SubmissionClickHandler;
import app.meldalix.UploadContentListener;

import app.core.SessionStore;

import app.feedcard.ShortListItem;

/**
 * Adapter which contains the logic to determine which cards to show
 */
public class ShortlistAdapter extends ObservableListAdapter {

    public UploadContentListener actionHandler;
    public ArticleCardClickHandler feedModel;
    public SubmissionClickHandler listener;
    public UploadContentShortListCardModel uploadCard;

    /**
     * Its value is not changed here; notifyCardsChanged only fires a change signal to observers.
     */
    public ObservableInt changeNotifier = new ObservableInt(0);

    /**
     * Read once when the adapter is created and passed to every card it makes afterwards.
     */
    public String searchKey = SessionStore.getSearchKey();

    /**
     * Keyed by content source; createRecentActivityCards fills it in the constructor before
     * anything else reads it.
     */
    public HashMap<AppConstants.ContentSource, RecentActivityShortListCardModel> recentActivityCards;

    public ShortlistAdapter(
            ArticleCardClickHandler feedModel,
            SubmissionClickHandler listener,
            UploadContentListener actionHandler) {

        this.listener = listener;
        this.feedModel = feedModel;
        this.actionHandler = actionHandler;

        // Create each recent activity shortlist card as needed
        createRecentActivityCards();

        // But only add cards that currently have items, plus the published card
        // cards will be added as needed
        RecentActivityShortListCardModel listCard = recentActivityCards.get(AppConstants.ContentSource.PUBLISHED);
        // The published card shows its empty state until setStatusItems gives it items.
        listCard.setShowEmptyState(true);
        add(listCard);
    }


    /*
     * Add or update the upload card signaled by an upload event, creating it first if it does not exist
     */
    public void onUploadingEvent(UploadingContentEvent event) {
        // The upload card is created only on the first upload event, so no upload card is shown
        // before then.
        if (null == uploadCard) {
            addUploadCard();
        }
        uploadCard.addOrUpdatelistCardModels(event);
    }

    /*
     * Discards failed uploads that cannot be repeated.
     */
    public void retryFailedUploads() {
        // Only models that failed and cannot be repeated are passed to onDiscardUpload; all other
        // models are left as they are.
        if (null != getUploadCard()) {
            // Discard all failed uploaded shortlist cards that cannot be repeated
            for (UploadContentShortListCardDataModel model : getUploadCard().mShortlistCardModels) {
                if (model.isError() && !model.isRepeatable()) {
                    actionHandler.onDiscardUpload(model);
                }
            }
        }
    }

    private void removeUploadCard() {
        // Runs through the callback handed to the upload card; clearing the field makes the next
        // upload event build a new card.
        int index = items.indexOf(uploadCard);
        removeAt(index);
        uploadCard = null;
    }

    public static int compareByOrder(OrderedModel first, OrderedModel second) {
        // Subtraction gives ascending order: DRAFT_IN_PROGRESS (1) against ARCHIVED (6) gives -5,
        // and the upload card's order of 0 puts it first.
        return first.getModelOrderPosition() - second.getModelOrderPosition();
    }

    public final RecentActivityShortListCardModel createRecentActivityCard(AppConstants.ContentSource type, int order) {
        // Each card gets its own ArticleCardClickHandler built around feedModel with the
        // "submission" tag.
        return new RecentActivityShortListCardModel(
                type,
                new ArticleCardClickHandler(feedModel, "submission"),
                searchKey,
                "submission",
                order);
    }

    public void addUploadCard() {
        uploadCard = new UploadContentShortListCardModel(
                AppConstants.ContentSource.UPLOAD_IN_PROGRESS,
                searchKey,
                actionHandler,
                () -> removeUploadCard(),
                0
        );
        // Index 0 places it at the top, matching the order 0 it was given for sortItems.
        insert(0, uploadCard);
        notifyCardsChanged();
    }

    public UploadContentShortListCardModel getUploadCard() {
        return uploadCard;
    }

    public int getUploadCardCount() {
        if (null == uploadCard) return 0;
        // Counts the upload entries inside the card rather than cards, and gives 0 when no upload
        // card exists.
        return uploadCard.mShortlistCardModels.size();
    }

    /*
     * Returns true if at least one activity card has items to post
     */
    public boolean hasRecentActivity() {
        if (null != recentActivityCards) {
            for (RecentActivityShortListCardModel value : recentActivityCards.values()) {
                // Checks all six source cards, whether or not they are currently in the list.
                if (value.getFeedItemCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void sortItems() {
        // Every item must implement OrderedModel, or the cast throws.
        Collections.sort(items, (f1, f2) -> {
            return compareByOrder((OrderedModel) f1, (OrderedModel) f2);
        });
        notifyDataSetChanged();
    }

    public final void createRecentActivityCards() {
        recentActivityCards = new HashMap<>();
        // The order numbers 1 to 6 set the sort order: draft in progress, draft, published,
        // pending, scheduled, archived.
        recentActivityCards.put(
                AppConstants.ContentSource.DRAFT_IN_PROGRESS,
                createRecentActivityCard(AppConstants.ContentSource.DRAFT_IN_PROGRESS, 1));
        recentActivityCards.put(
                AppConstants.ContentSource.DRAFT,
                createRecentActivityCard(AppConstants.ContentSource.DRAFT, 2));
        recentActivityCards.put(
                AppConstants.ContentSource.PUBLISHED,
                createRecentActivityCard(AppConstants.ContentSource.PUBLISHED, 3));
        recentActivityCards.put(
                AppConstants.ContentSource.PENDING,
                createRecentActivityCard(AppConstants.ContentSource.PENDING, 4));
        recentActivityCards.put(
                AppConstants.ContentSource.SCHEDULED,
                createRecentActivityCard(AppConstants.ContentSource.SCHEDULED, 5));
        recentActivityCards.put(
                AppConstants.ContentSource.ARCHIVED,
                createRecentActivityCard(AppConstants.ContentSource.ARCHIVED, 6));
    }

    public void setStatusItems(List<ShortListItem> items, AppConstants.ContentSource type) {
        RecentActivityShortListCardModel listCard = recentActivityCards.get(type);

        // A source with no card in the map, such as UPLOAD_IN_PROGRESS, is ignored.
        if (listCard == null) return;
        listCard.setShortListCards(items);
        listCard.setShowEmptyState(items.isEmpty());

        // The published card is never removed, even when empty; it shows its empty state instead.
        if (type == AppConstants.ContentSource.PUBLISHED) {
            return;
        }

        if (items.isEmpty()) {
            remove(listCard);
            notifyDataSetChanged();
        } else {
            // The contains check stops repeated updates from adding the same card twice; its
            // position comes from add until sortItems reorders the list.
            if (!this.items.contains(listCard))
                add(listCard);
        }
    }

    public void notifyCardsChanged() {
        changeNotifier.notifyChange();
    }

    public void removeStatusCards() {
        // Four source cards are taken directly out of items, while the published card stays and is
        // emptied; the DRAFT_IN_PROGRESS card is not touched here.
        items.remove(recentActivityCards.get(AppConstants.ContentSource.ARCHIVED));
        items.remove(recentActivityCards.get(AppConstants.ContentSource.PENDING));
        items.remove(recentActivityCards.get(AppConstants.ContentSource.SCHEDULED));
        items.remove(recentActivityCards.get(AppConstants.ContentSource.DRAFT));
        RecentActivityShortListCardModel listCard = recentActivityCards.get(AppConstants.ContentSource.PUBLISHED);
        listCard.setShortListCards(null);
        listCard.setShowEmptyState(true);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // Set the position on the view
        holder.binding.setVariable(131, position);
        // Set the click handler
        holder.binding.setVariable(27, listener);
    }

    @Override
    public int getViewType(int position) {
        // The layout resource id is used as the view type, and any other kind of item gets 0.
        Object item = getItem(position);
        if (item instanceof RecentActivityShortListCardModel)
            return R.layout.submission_resent_activity_shortlist_card;
        else if (item instanceof UploadContentShortListCardModel)
            return R.layout.upload_content_shortlist_card;
        else
            return 0;
    }
}
