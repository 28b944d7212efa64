/*
 * Binds a layout whose root is itself a single TextView, passed to the parent as the title. There
 * are no variables or observed fields, so a bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBinding extends SingleTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public SimpleTextBinding(DataBindingComponent component, View rootView) {
        // One slot is enough because the root is the only view. With no id map, mapBindings finds
        // it by its binding tag.
        this(component, rootView, mapBindings(component, rootView, 1, sIncludes, sViewsWithIds));
    }
    public SimpleTextBinding(DataBindingComponent component, View rootView, Object[] bindingMap) {
        super(component, rootView, 0
            , (TextView) bindingMap[0]
            );
        // The title is the root here, so its tag is cleared before setRootTag attaches this
        // binding to that same view.
        this.mTitle.setTag(null);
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
        // Clearing the flags ends the pass, and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
