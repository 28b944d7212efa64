/*
 * Binds a layout with title and URL entry fields and their clear buttons, but with no variables.
 * It only locates the views and passes them to ChatInputBinding. No field is observed,
 * onFieldChange ignores every id, and executeBindings only clears the dirty flag, so this binding
 * writes nothing into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class LinkEntryBinding extends ChatInputBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot in the bindings array. Slot 1 is the title container, slots 2
        // and 4 are the title and URL entries, slots 3 and 5 are their clear buttons, and slot 0
        // is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.title_entry, 2);
        sViewsWithIds.put(R.id.clear_title_entry, 3);
        sViewsWithIds.put(R.id.url_entry, 4);
        sViewsWithIds.put(R.id.clear_url_entry, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public LinkEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LinkEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the super constructor's order, not slot order: the clear buttons from
        // slots 3 and 5 come first, then the container from slot 1 and the entries from slots 2
        // and 4. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x1 is the only bit. It keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound here. Clearing the flag is what ends the pending state left by
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
