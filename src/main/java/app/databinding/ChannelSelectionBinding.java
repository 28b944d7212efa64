/*
 * Binds a channel-selection screen's search hint and empty-state text to a feature flag read from
 * the global CacheManager. The constructor maps the views into a nine-slot array and passes them
 * to the superclass. It then calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * executeBindings takes and clears that bit under the lock, resolves the flag and writes both
 * strings. onFieldChange reacts to no field, so the strings are recomputed when invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import app.cache2.FeatureFlagCache;

public class ChannelSelectionBinding extends AbstractChannelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to fixed slots 3 to 8 of the
     * bindings array, which the second constructor casts by index; moving a slot here means
     * changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 3);
        sViewsWithIds.put(R.id.appBarView, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.done_button, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
        sViewsWithIds.put(R.id.channels_list, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public ChannelSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ChannelSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must line up with the layout: 0 is the root coordinator, 1 the empty text,
        // 2 the search input, and 3 to 8 come from sViewsWithIds.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[4], (ImageButton) bindings[5], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[8], (View) bindings[7], (Button) bindings[6], (LinearLayout) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);

        // Clears the tags that the mapping step used to find these views, so they no longer carry
        // binding markers.
        this.coordinator.setTag(null);
        this.searchInput.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);

        // Only schedules executeBindings; nothing is written to the views inside the constructor.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags inside the lock, so a bit set by another thread while
            // binding runs survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textFieldHintString = null;
        String textViewEmptyString = null;
        boolean isEnabled = false;
        FeatureFlagCache featureFlagCache = null;

        // Bit 0x2 is the single bit this class tests; a missing CacheManager instance or
        // feature-flag cache leaves isEnabled false.
        if ((dirtyFlags & 0x2L) != 0) {

            CacheManager cacheManager = CacheManager.instance;
            if (cacheManager != null) {

                featureFlagCache = cacheManager.getFeatureFlagCacheManager();
            }
            if (featureFlagCache != null) {

                isEnabled = featureFlagCache.isChannelsToTopicsEnabled();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            if (isEnabled) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }

            // With the flag on, the hint comes from search_topics and the empty text from the
            // topic dialog title; with it off or unavailable, the channel variants are used.
            textFieldHintString = (isEnabled) ? this.searchInput.getResources().getString(R.string.search_topics) : this.searchInput.getResources().getString(R.string.search_channels);

            textViewEmptyString = (isEnabled) ? this.emptyText.getResources().getString(R.string.submission_topic_selection_dialog_title) : this.emptyText.getResources().getString(R.string.submission_channel_selection_dialog_title);
        }
        // Views are written only after both strings are resolved, and only when 0x2 was pending.
        if ((dirtyFlags & 0x2L) != 0) {
            this.searchInput.setHint(textFieldHintString);
            BindingAdapters.setText(this.emptyText, textViewEmptyString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone covers everything this binding computes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable slots, so no change report is ever accepted
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 196 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (196 == variableId) {
            setViewModel((ChannelSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChannelSelectionViewModel viewModel) {}
}
