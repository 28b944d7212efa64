/*
 * Hosts an included toolbar layout (base_fragment_toolbar_layout) alongside a frame container and
 * has no expressions of its own. Its passes only clear its own flags and forward to the child
 * binding held in mContent. invalidateAll invalidates that child, executeBindings runs it, and
 * hasPendingBindings reports its pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class ToolbarContainerBinding extends FrameBinding  {

    /**
     * The include sits in binding index 0 and its binding is stored at index 1; 3 is the total
     * binding count.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(
            0,
            new String[] {"base_fragment_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.base_fragment_toolbar_layout});
    }

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The frame container is found by id at index 2.
        viewIds.put(com.google.android.material.R.id.container, 2);
    }

    
    /**
     * Holds the root LinearLayout at index 0, not the included toolbar binding.
     */
    public final LinearLayout mToolbar; 

    /**
     * Bits: 0x1 included toolbar changed, 0x2 full refresh.
     */
    public long _dirtyFlags = -1;
    
    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            _dirtyFlags = 0; 
        }
        ViewDataBinding.executeBindingsOn(this.mContent);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        if(this.mContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                _dirtyFlags = 0x2L;
        }
        this.mContent.invalidateAll();

        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((AppBarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Slot 0 observes the included toolbar binding; a whole-object change sets 0x1, and
     * hasPendingBindings then reports true until the next pass.
     */
    public final boolean onChangeToolbar(AppBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        } 
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    
    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1

            , ((FrameLayout) bindings[2])
            , ((AppBarBinding) bindings[1])
            );
        // Ties the child's lifecycle to this binding before invalidateAll reaches it.
        setContainedBinding(this.mContent);
        this.mToolbar = (LinearLayout) bindings[0];
            this.mToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
