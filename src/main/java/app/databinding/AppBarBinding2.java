/*
 * Binds an app bar layout to its views. The second constructor maps the root view into a four-slot
 * array, passes slots 0 to 3 to the parent and schedules a first bind. It has no variables or
 * observed fields, so its one dirty bit, set by invalidateAll, drives a single step in
 * executeBindings that puts a fixed string tag on the app bar layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.cgdb.android.googleplay.R;

public class AppBarBinding2 extends AppBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding array slots. Slot 0 is kept for the root, which is why the ids take
     * 1 to 3 and mapBindings is asked for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_base, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.program_logo, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. invalidateAll narrows it to bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public AppBarBinding2(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 4, sIncludes, sViewsWithIds));
    }
    public AppBarBinding2(DataBindingComponent component, View rootView, Object[] bindingMap) {
        super(component, rootView, 0
            , (AppBarLayout) bindingMap[0]
            , (ImageView) bindingMap[3]
            , (Toolbar) bindingMap[1]
            , (TextView) bindingMap[2]
            );
        // Clears the layout tag that was used to find this view; executeBindings later writes a
        // fixed tag in its place.
        this.mAppBar.setTag(null);
        setRootTag(rootView);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll, so the tag is written on the first bind and after
        // each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mAppBar.setTag("app_bar_layout_tag");
        }
    }
}
