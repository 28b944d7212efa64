/*
 * Binds a Feed's description into the title text view and shows that view only when the
 * description is not empty. The other mapped views — tab indicator, pager, back button, divider
 * and compose action bar — go to the superclass and get no bindings here. The feed is not
 * observed, so the view refreshes only after setFeed or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.TouchSafeViewPager;

import adapters.BindingAdapters;
import app.feature.ViewBindingAdapter;
import text.StringUtils;

public class FeedPagerBinding extends FeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Places the ids at slots 2 to 6, which the constructor passes to the superclass by index.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.sliderIndicator, 2);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.viewPager, 3);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.backButton, 4);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.divider, 5);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.bottomActionBar, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll before any pass runs.
     */
    public long dirtyFlags = -1L;

    public FeedPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,  ViewDataBinding.mapBindings(bindingComponent, view, 7,
                includedLayouts, viewIdMap));
    }
    public FeedPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Changes inside a Feed object are not seen until setFeed
        // is called again.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ComposeView) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[5]
                , (TabLayout) bindings[2]
                , (TouchSafeViewPager) bindings[3]
        );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set during the pass for the next one.
            this.dirtyFlags = 0;
        }
        final Feed feed = this.feed;
        boolean descriptionIsNotEmpty = false;
        String descriptionFeedDescription = null;

        // 0x3 covers a new feed (0x1) and a full rebind (0x2). For example, a description of ""
        // gives false here, so the title view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {


                if (feed != null) {
                    // read feed.getDescription()
                    descriptionFeedDescription = feed.getDescription();
                }


                // read StringUtils.isNotEmpty(feed.getDescription())
                descriptionIsNotEmpty = StringUtils.isNotEmpty(descriptionFeedDescription);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility both come from the single description read above.
            BindingAdapters.setText(this.titleView, descriptionFeedDescription);
            ViewBindingAdapter.setVisible(this.titleView, descriptionIsNotEmpty);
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
                // Assigns instead of ORing; 0x2 is in the only mask used by executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for observation.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted; any other id returns false.
        if (48 == variableId) {
            setFeed((Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable Feed Feed) {
        this.feed = Feed;
        synchronized(this) {
            // Marks only the feed bit. The redraw waits for the next binding pass that
            // requestRebind schedules.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /* dirty flags
        0x1L: feed
        0x2L: full rebind
    */
}
