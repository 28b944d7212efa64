/*
 * Binds a FeedBinder model and an OverflowMenuBottomSheet handler to a feed detail screen. It
 * fills the stats, the channel filter chips, the source and publisher names and the feed image,
 * and toggles the archive row, edit controls, author and lock views. Each observed property of the
 * model has its own dirty bit. executeBindings calls only the getters whose masks intersect the
 * pending bits, then applies the results in the same masked groups. Bit 0x80, set by
 * invalidateAll, is in every mask and also triggers one-time work: wiring two click listeners and
 * choosing the topics or channels label from a feature flag. Clicks route by source id to the
 * handler's add-content or archive callback with the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.google.android.material.chip.ChipGroup;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import java.util.List;

import adapters.BindingAdapters;
import app.cache2.FeatureFlagCache;
import app.feature.ViewBindingAdapter;
import app.feed2.FeedBinder;
import app.feed4.FeedImageLoader;
import app.likes.OverflowMenuBottomSheet;
import app.assistant.model.PollOption;
import app.ui.callbacks.ClickListener;
import text.StringUtils;

public class FeedDetailBinding extends ChipFilterBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns view ids to slots 14 through 25 of the bindings array, which the constructor then
     * reads by index and passes to the superclass.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.controls_root, 14);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.drawable_archive, 15);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.lock_icon, 16);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.feed_info, 17);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.feedStats, 18);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.feedStatsLabel, 19);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.stats_list_multistate, 20);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.channellistcontainer, 21);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.channellisttext, 22);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.empty_image_view, 23);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.content_list_multistate, 24);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.contentList, 25);
    }

    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout controlsRoot;
    @NonNull
    public final TextView feedTypeLabel;
    @NonNull
    public final TextView feedAuthor;
    @NonNull
    public final FrameLayout lockFrame;
    @NonNull
    public final LinearLayout archiveContainer;
    @NonNull
    public final TextView infoLabel;
    @NonNull
    public final TextView statsLabel;
    // listeners
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    /**
     * Overwritten with 0x80 by the constructor's invalidateAll. It is accessed under
     * synchronized(this) everywhere except the local copy in executeBindings.
     */
    public long dirtyFlags = -1L;

    public FeedDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for 26 slots, matching the highest mapped index, 25.
        this(bindingComponent, view,  ViewDataBinding.mapBindings(bindingComponent, view, 26,
                includedLayouts, viewIdMap));
    }
    public FeedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field: the FeedBinder, registered as local field 0 in
        // setFilterModel.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ChipGroup) bindings[11]
                , (HorizontalScrollView) bindings[21]
                , (TextView) bindings[22]
                , (LinearLayout) bindings[25]
                , (SCMultiStateView) bindings[24]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[6]
                , (ImageView) bindings[16]
                , (ImageView) bindings[5]
                , (SCMultiStateView) bindings[20]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.chipGroup.setTag(null);
        this.sortRow.setTag(null);
        this.countText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.controlsRoot = (ConstraintLayout) bindings[1];
        this.controlsRoot.setTag(null);
        this.feedTypeLabel = (TextView) bindings[10];
        this.feedTypeLabel.setTag(null);
        this.feedAuthor = (TextView) bindings[12];
        this.feedAuthor.setTag(null);
        this.lockFrame = (FrameLayout) bindings[13];
        this.lockFrame.setTag(null);
        this.archiveContainer = (LinearLayout) bindings[4];
        this.archiveContainer.setTag(null);
        this.infoLabel = (TextView) bindings[7];
        this.infoLabel.setTag(null);
        this.statsLabel = (TextView) bindings[8];
        this.statsLabel.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        // The ids let onItemClicked tell the views apart. Id 1 is wired to subtitleText and calls
        // onAddContentClicked; id 2 is wired to titleText and calls onArchive.
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into finals, so the whole pass works with one model and one
        // handler even if a setter runs meanwhile.
        final FeedBinder feedBinder = this.filterModel;
        final OverflowMenuBottomSheet shouldShowFilterSort = this.sortOption;
        FeatureFlagCache featureFlagCache = null;
        String feedBinderFilterNameFilterNameTextFeedTypeLabelAndroidStringTopicsFeedTypeLabelAndroidStringChannels = null;
        boolean channelsToTopicsEnabled = false;
        List<PollOption> FeedDetailsPollOptions = null;
        Feed feedBinderGetFeed = null;
        Feed feedBinderFeed2 = null;
        Attributes feedBinderFeed2Attributes = null;
        String attributesPublicationState = null;
        String contentHost = null;
        boolean shouldShowFilterSortCanShareX1x0 = false;
        int shouldShowFilterSortCanShareX1x08 = 0;
        boolean contentHostIsNotEmpty = false;
        int feedBinderFeed2ContentHostContentHostIsEmptyX000x10 = 0;
        boolean attributesPublicationStatePublishedX20 = false;
        String feedBinderSubtitle2 = null;
        boolean isFeedEditable = false;
        int feedBinderFeedEditableX200x100 = 0;
        String feedBinderFilterName = null;
        boolean xetvX200x210eitem_separatorX80X8000x4000X2000 = false;
        int feedBinderFilterNameFilterNameTextFeedTypeLabelVisibilityFeedTypeLabelVisibilityGone = 0;

        // 0xff covers the model bit 0x1, the sortOption bit 0x2, the property bits 0x4 to 0x40 and
        // the full rebind bit 0x80. If none is set, no getter is called.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xb1 is 0x80 | 0x20 | 0x10 | 0x1. Stats and feed are re-read on a full rebind, a new
            // model, or a change to property 166 (0x10) or 71 (0x20).
            if ((dirtyFlags & 0xb1L) != 0) {
                if (feedBinder != null) {
                    // read feedBinder.getStats()
                    FeedDetailsPollOptions = feedBinder.getStats();
                    // read feedBinder.getFeed()
                    feedBinderGetFeed = feedBinder.getFeed();
                }
            }
            // 0x85 is 0x80 | 0x4 | 0x1. Property 71 sets 0x24, so it refreshes this feed2 group
            // and the stats group together.
            if ((dirtyFlags & 0x85L) != 0) {

                if (feedBinder != null) {
                    // read feedBinder.feed2
                    feedBinderFeed2 = feedBinder.feed2;
                }

                // With a null model or feed2, attributes and contentHost stay null and canShare
                // stays false.
                if (feedBinderFeed2 != null) {
                    // read feedBinder.feed2.getAttributes()
                    feedBinderFeed2Attributes = feedBinderFeed2.getAttributes();
                    // read feedBinder.feed2.getCanShare()
                    shouldShowFilterSortCanShareX1x0 = feedBinderFeed2.getCanShare();
                    // read feedBinder.feed2.getContentHost()
                    contentHost = feedBinderFeed2.getContentHost();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    // Only the local copy gains the branch bit, 0x800 for shareable and 0x400
                    // otherwise; the shared field is untouched.
                    if (shouldShowFilterSortCanShareX1x0) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (feedBinderFeed2Attributes != null) {
                    // read feedBinder.feed2.getAttributes().getPublicationState()
                    attributesPublicationState = feedBinderFeed2Attributes.getPublicationState();
                }

                // read feedBinder.feed2.getCanShare() ? View.GONE : View.VISIBLE
                shouldShowFilterSortCanShareX1x08 = shouldShowFilterSortCanShareX1x0 ? View.GONE : View.VISIBLE;

                // read StringUtils.isNotEmpty(feedBinder.feed2.getContentHost())
                contentHostIsNotEmpty = StringUtils.isNotEmpty(contentHost);
                if ((dirtyFlags & 0x85L) != 0) {
                    if (contentHostIsNotEmpty) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read StringUtils.isEqual("published", feedBinder.feed2.getAttributes().getPublicationState())
                attributesPublicationStatePublishedX20 = StringUtils.isEqual("published", attributesPublicationState);

                // read StringUtils.isNotEmpty(feedBinder.feed2.getContentHost()) ? View.VISIBLE : View.GONE
                feedBinderFeed2ContentHostContentHostIsEmptyX000x10 = contentHostIsNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (feedBinder != null) {
                    // read feedBinder.getSubtitle2()
                    feedBinderSubtitle2 = feedBinder.getSubtitle2();
                }
            }
            // 0x81 has no property bit, so editability is re-read only for a new model or a full
            // rebind.
            if ((dirtyFlags & 0x81L) != 0) {
                if (feedBinder != null) {
                    // read feedBinder.isFeedEditable()
                    isFeedEditable = feedBinder.isFeedEditable();
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (isFeedEditable) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read feedBinder.isFeedEditable() ? View.VISIBLE : View.GONE
                feedBinderFeedEditableX200x100 = isFeedEditable ? View.VISIBLE : View.GONE;
            }
            // 0xc1 is 0x80 | 0x40 | 0x1. Property 32 sets 0x40, so a filter-name change refreshes
            // only this group.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (feedBinder != null) {
                    // read feedBinder.getFilterName()
                    feedBinderFilterName = feedBinder.getFilterName();
                }

                // read StringUtils.isNotEmpty(feedBinder.getFilterName())
                xetvX200x210eitem_separatorX80X8000x4000X2000 = StringUtils.isNotEmpty(feedBinderFilterName);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (xetvX200x210eitem_separatorX80X8000x4000X2000) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read StringUtils.isNotEmpty(feedBinder.getFilterName()) ? View.VISIBLE : View.GONE
                feedBinderFilterNameFilterNameTextFeedTypeLabelVisibilityFeedTypeLabelVisibilityGone = xetvX200x210eitem_separatorX80X8000x4000X2000 ? View.VISIBLE : View.GONE;
            }
        }
        // Runs only on a full rebind, so a feature flag that changes later is not picked up until
        // the next invalidateAll. If CacheManager.instance or its flag cache is null, the flag
        // stays false and the label uses the channels string.
        if ((dirtyFlags & 0x80L) != 0) {
            CacheManager instanceCacheManagerInstanceFeatureFlagCacheManager = CacheManager.instance;
            if (instanceCacheManagerInstanceFeatureFlagCacheManager != null) {
                featureFlagCache = instanceCacheManagerInstanceFeatureFlagCacheManager.getFeatureFlagCacheManager();
            }
            if (featureFlagCache != null) {
                channelsToTopicsEnabled = featureFlagCache.isChannelsToTopicsEnabled();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (channelsToTopicsEnabled) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The string is resolved through the label's own resources, so it follows the view's
            // context.
            feedBinderFilterNameFilterNameTextFeedTypeLabelAndroidStringTopicsFeedTypeLabelAndroidStringChannels = this.feedTypeLabel.getResources()
                    .getString(channelsToTopicsEnabled ? com.weldatra.cgdb.android.googleplay.R.string.topics
                    : com.weldatra.cgdb.android.googleplay.R.string.channels);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // titleText gets listener id 2 (archive) and subtitleText gets id 1 (add content).
            // They are attached once, and the handler is looked up at click time.
            this.titleText.setOnClickListener(this.secondaryClickListener);
            this.subtitleText.setOnClickListener(this.primaryClickListener);
            BindingAdapters.setText(this.feedTypeLabel, feedBinderFilterNameFilterNameTextFeedTypeLabelAndroidStringTopicsFeedTypeLabelAndroidStringChannels);
        }
        // 0x83 includes 0x2, so a new sortOption re-runs the chip filter binding along with model
        // changes. Both values, plus the result text and chip scroll view, go to FeedBinder.
        if ((dirtyFlags & 0x83L) != 0) {
            FeedBinder.bindChannelFilters(this.chipGroup, feedBinder, this.resultsText, this.chipScroll, shouldShowFilterSort);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // Receives the stats list and feed read under the same 0xb1 mask; both are null when
            // the model is null.
            FeedBinder.bindStats(this.sortRow, FeedDetailsPollOptions, feedBinderGetFeed, this.contentLayout);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            FeedBinder.bindSourceName(this.countText, feedBinderFeed2);
            // The author and lock frame are shown only when the publication state equals
            // "published".
            ViewBindingAdapter.setVisible(this.feedAuthor, attributesPublicationStatePublishedX20);
            ViewBindingAdapter.setVisible(this.lockFrame, attributesPublicationStatePublishedX20);
            // Applies the GONE/VISIBLE value computed from canShare.
            this.archiveContainer.setVisibility(shouldShowFilterSortCanShareX1x08);
            // Visibility follows whether contentHost is non-empty; the publisher name is bound to
            // the same view next.
            this.infoLabel.setVisibility(feedBinderFeed2ContentHostContentHostIsEmptyX000x10);
            FeedBinder.bindPublisherName(this.infoLabel, feedBinderFeed2);
            FeedImageLoader.loadFeedImage(this.rightIcon, feedBinderFeed2);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The edit controls are visible only when the model reports the feed editable. A null
            // model leaves the flag false, so they are GONE.
            this.controlsRoot.setVisibility(feedBinderFeedEditableX200x100);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Hidden when the filter name is empty. The text itself comes from the feature flag on
            // a full rebind.
            this.feedTypeLabel.setVisibility(feedBinderFilterNameFilterNameTextFeedTypeLabelVisibilityFeedTypeLabelVisibilityGone);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setText(this.statsLabel, feedBinderSubtitle2);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough because every mask in executeBindings includes it.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered FeedBinder, is observed; other ids report no change.
        switch (localFieldId) {
                case 0 :
            return onChangeFeedViewModel((FeedBinder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFeedViewModel(FeedBinder FeedViewModel, int fieldId) {
        // Maps property ids to dirty bits: 0 to 0x1 (all groups), 71 to 0x24 (stats and feed2
        // groups), 145 to 0x8 (subtitle2 text, mask 0x89), 166 to 0x10 (stats) and 32 to 0x40
        // (filter name). Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    dirtyFlags |= 0x24L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 48 sets the model and 24 sets the handler; any other id returns false.
        if (48 == variableId) {
            setFilterModel((FeedBinder) variable);
        }
        else if (24 == variableId) {
            setSortOption((OverflowMenuBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterModel(@Nullable FeedBinder FilterModel) {
        // Registration comes before the field is stored. Observation moves from the previous model
        // to the new one, so only the current model's changes arrive as local field 0.
        updateRegistration(0, FilterModel);
        this.filterModel = FilterModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSortOption(@Nullable OverflowMenuBottomSheet SortOption) {
        // The handler is not observed, so no registration is needed. Its bit 0x2 refreshes only
        // the chip filter group.
        this.sortOption = SortOption;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        OverflowMenuBottomSheet sortOption = this.sortOption;
        // Both fields are copied once so the null check and the call see the same handler.
        FeedBinder filterModel = this.filterModel;

        switch (sourceId) {
            case 1 : {
                // A click does nothing without a handler. The model is passed as is and may be
                // null.
                if (sortOption != null) {
                    sortOption.onAddContentClicked(filterModel);
                }
                break;
            }
            case 2 : {
                if (sortOption != null) {
                    sortOption.onArchive(filterModel);
                }
                break;
            }
        }
    }
    /* dirty flags
        0x1L: filterModel
        0x2L: sortOption
        0x4L - 0x40L: observed properties of filterModel
        0x80L: full rebind
        0x100L / 0x200L: feed not editable / editable
        0x400L / 0x800L: feed2 cannot / can be shared
        0x1000L / 0x2000L: channels-to-topics disabled / enabled
        0x4000L / 0x8000L: feed2 content host empty / not empty
        0x10000L / 0x20000L: filter name empty / not empty
    */
}
