/*
 * Binds the explore screen layout's nine views into the ProfileScreenBinding fields, but has no
 * variables or expressions to evaluate. The public constructor locates the views through
 * sViewsWithIds and the second constructor hands them to the parent, tags the root and requests a
 * first rebind. Dirty state is a single flag: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

public class ExploreBinding extends ProfileScreenBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root MotionLayout, so the
     * ids fill slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_stub, 1);
        sViewsWithIds.put(R.id.toolbar_explore, 2);
        sViewsWithIds.put(R.id.appbar_title, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.compose_search_view, 5);
        sViewsWithIds.put(R.id.multi_state, 6);
        sViewsWithIds.put(R.id.swipe_container, 7);
        sViewsWithIds.put(R.id.explore_feed, 8);
    }
    // state
    public long mDirtyFlags = -1L;

    public ExploreBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 9 sizes the bindings array for the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    public ExploreBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means this binding observes no local fields, which is why onFieldChange can simply
        // return false.
        super(bindingComponent, root, 0, (View) bindings[1]
                , (TextView) bindings[3]
                , (ComposeView) bindings[5]
                , (MotionLayout) bindings[0]
                , (RecyclerView) bindings[8]
                , (SCMultiStateView) bindings[6]
                , (ImageView) bindings[4]
                , (SwipeRefreshLayout) bindings[7]
                , (Toolbar) bindings[2]
                );
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Until this call the dirty flags start at -1, so hasPendingBindings already reports true;
        // afterwards only bit 0x1 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable id is inspected, and every call reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so a pass only resets the dirty state that requestRebind
        // scheduled it for, and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
