/*
 * Sets an empty-state message chosen by a feature flag read through the static
 * CacheManager.instance: the topics string when the flag is on, the channels string otherwise.
 * There are no variables or observables, so the only trigger is bit 0x1 from invalidateAll. The
 * flag is read again on each such pass, and nothing here reacts to it changing between passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.cache2.FeatureFlagCache;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

public class EmptyStateBinding extends BaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    public final ConstraintLayout root;

    public final TextView emptyText;

    public long _dirtyFlags = -1;
    
    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0; 
        }
        boolean db1 = false;
        FeatureFlagCache cacheManager2FeatureFlagCache = null;
        String db0ResourcesString = null; 
        
        // A null CacheManager.instance or a null feature-flag cache both leave db1 false, which
        // selects search_no_channels.
        if ((dirtyFlags & 0x1L) != 0) {

            db1 = false;
            cacheManager2FeatureFlagCache = null;
            CacheManager cacheManager = CacheManager.instance;
            if (cacheManager != null) {
                cacheManager2FeatureFlagCache = cacheManager.getFeatureFlagCacheManager();
            }
            if (cacheManager2FeatureFlagCache != null) {
                db1 = cacheManager2FeatureFlagCache.isChannelsToTopicsEnabled(); }
            if ((dirtyFlags & 0x1L) != 0) {
                // Records the chosen branch as bit 0x4 (topics) or 0x2 (channels) in the local
                // copy only; the code after it tests only 0x1.
                dirtyFlags |= db1 ? 0x4L : 0x2L; 
            }
            // Both strings are resolved from the text view's own resources, so the text follows
            // that view's current configuration.
            if (db1) { db0ResourcesString = this.emptyText.getResources().getString(R.string.search_no_topics);} else { db0ResourcesString = this.emptyText.getResources().getString(R.string.search_no_channels);}}

        if ((dirtyFlags & 0x1) != 0) {
            BindingAdapters.setText(this.emptyText, db0ResourcesString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                _dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    
    public EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No slots are observed; index 0 is the root and index 1 the text view.
        super(bindingComponent, root, 0

            );
        this.root = (ConstraintLayout) bindings[0];
            this.root.setTag(null);
        this.emptyText = (TextView) bindings[1];
            this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
