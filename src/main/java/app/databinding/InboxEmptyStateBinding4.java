/*
 * Binds the inbox empty-state layout, an icon and a text, with no variables. The constructor maps
 * three slots, passes the icon and text to the parent, and keeps the root LinearLayout. Bind
 * passes only reset the dirty flags, so the views keep whatever content the layout gives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class InboxEmptyStateBinding4 extends IconTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the two ids take 1 and 2 and mapBindings is asked for three slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inbox_empty_state_icon, 1);
        sViewsWithIds.put(R.id.inbox_empty_state_text, 2);
    }
    /**
     * All bits set means pending until the first pass. invalidateAll narrows it to 0x1, and only
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mRootLayout;

    public InboxEmptyStateBinding4(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 3, sIncludes, sViewsWithIds));
    }
    public InboxEmptyStateBinding4(DataBindingComponent component, View rootView, Object[] bindingMap) {
        super(component, rootView, 0
            , (AppCompatImageView) bindingMap[1]
            , (TextView) bindingMap[2]
            );
        this.mRootLayout = (LinearLayout) bindingMap[0];
        // Clears the root's binding tag once the view is held in mRootLayout.
        this.mRootLayout.setTag(null);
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
        // The bind step only resets the flags, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
