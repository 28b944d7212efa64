/*
 * Binds a layout holding a player view inside a RelativeLayout container; it declares no variables
 * and observes no fields, so a binding pass only clears the dirty flags. The second constructor
 * takes the two mapped slots, passing the container (slot 0) and the player (slot 1) to the
 * superclass, and then marks one pass as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.weldatra.cgdb.android.googleplay.R;

public class YouTubePlayerBinding2 extends YouTubePlayerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The player id goes to slot 1, which the constructor casts to YouTubePlayerView.
        sViewsWithIds.put(R.id.player, 1);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public YouTubePlayerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public YouTubePlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (YouTubePlayerView) bindings[1]
        );
        this.playerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to update, so after this call hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
