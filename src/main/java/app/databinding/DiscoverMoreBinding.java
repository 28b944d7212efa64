/*
 * Shows a single "discover more" row whose text depends on a feature flag and whose click is
 * forwarded to an ExploreClickHandler. Only a full invalidation (bit 0x2) re-reads the flag
 * through CacheManager and sets the text and click listener. A new handler only sets bit 0x1;
 * onItemClicked reads the controller field at click time, so the new handler takes effect without
 * a rebind.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import app.binding.ExploreClickHandler;
import app.cache2.FeatureFlagCache;

public class DiscoverMoreBinding extends AvatarNameBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // error_image has no binding expression, so it is found by id and stored at index 2 of the
        // bindings array.
        viewIds.put(R.id.error_image, 2);
    }
    // views
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback5;

    public DiscoverMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public DiscoverMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching slot 0 used for the handler.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so this call is what gets the text
                // and click listener set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setItem((ExploreClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ExploreClickHandler Item) {
        // Registers the handler as an observable in slot 0 so its change notifications come back
        // through onFieldChange.
        updateRegistration(0, Item);
        this.controller = Item;
        synchronized(this) {
            // Bit 0x1 marks the handler dirty, but executeBindings binds nothing from it; the
            // click path reads controller directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ExploreClickHandler) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(ExploreClickHandler Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isChannelsToTopicsEnabled = false;
        long invalidateAllFlag = dirtyFlags & 0x2L;
        FeatureFlagCache featureFlagCache = null;
        String discoverMoreText = null;

        // The flag is read only on a full rebind. If CacheManager.instance or its feature flag
        // cache is null, the flag stays false and the channels string is used. Example: a true
        // flag resolves R.string.discover_more_topics through the name view's resources.
        if (invalidateAllFlag != 0) {
            CacheManager cacheManager = CacheManager.instance;
            if (cacheManager != null) {
                featureFlagCache = cacheManager.getFeatureFlagCacheManager();
            }
            if (featureFlagCache != null) {
                isChannelsToTopicsEnabled = featureFlagCache.isChannelsToTopicsEnabled();
            }
            if (invalidateAllFlag != 0) {
                dirtyFlags |= isChannelsToTopicsEnabled ? 0x8L : 0x4L;
            }
            Resources resources;
            int textResId;
            // topics replace channels when the feature flag is on
            if (isChannelsToTopicsEnabled) {
                resources = this.name.getResources();
                textResId = R.string.discover_more_topics;
            } else {
                resources = this.name.getResources();
                textResId = R.string.discover_more_channels;
            }
            discoverMoreText = resources.getString(textResId);
        }
        // This is the same full-rebind bit as above, so discoverMoreText has always been resolved
        // before it is bound here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback5);
            BindingAdapters.setText(this.name, discoverMoreText);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int id, View view) {
        // localize variables for thread safety
        ExploreClickHandler localizedItem0 = controller;
        // A click before any handler is set finds controller null and does nothing; the id
        // argument is not used here.
        if (localizedItem0 != null) {
            localizedItem0.openExplore(view);
        }
    }

    /**
     * The all-ones start value is replaced with 0x2 by the invalidateAll call in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
