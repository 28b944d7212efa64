/*
 * Binds a layout made of a container, a title and an examples list. The constructors map the root
 * into a four-slot array, hand slots 1 to 3 to the parent, and keep the root LinearLayout here.
 * With no variables or observed fields, executeBindings only clears the dirty flags and writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class CommandSearchExamplesBinding2 extends CommandSearchExamplesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the three ids take 1 to 3 and mapBindings is asked for four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.command_search_example_container, 1);
        sViewsWithIds.put(com.bumptech.glide.R.id.title, 2);
        sViewsWithIds.put(R.id.examples, 3);
    }
    /**
     * Set to all ones so hasPendingBindings is true until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mRootLayout;

    public CommandSearchExamplesBinding2(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 4, sIncludes, sViewsWithIds));
    }
    public CommandSearchExamplesBinding2(DataBindingComponent component, View rootView, Object[] bindingMap) {
        super(component, rootView, 0
            , (ConstraintLayout) bindingMap[1]
            , (LinearLayout) bindingMap[3]
            , (TextView) bindingMap[2]
            );
        this.mRootLayout = (LinearLayout) bindingMap[0];
        // Clears the root's binding tag after the view has been captured in mRootLayout.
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
        // Clearing the flags is the whole bind step; it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
