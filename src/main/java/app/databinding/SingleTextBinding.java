/*
 * Wraps a layout whose root is a single text view with no binding expressions. executeBindings
 * only clears the flag that invalidateAll sets, and variables and field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends EmptyBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    public final AppCompatTextView textView;

    /**
     * Only bit 0x1 is used; it marks a pending pass until executeBindings clears it.
     */
    public long _dirtyFlags = -1;
    
    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            _dirtyFlags = 0; 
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
     * Accepts every variable id and keeps none of them.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    
    /**
     * Binding index 0 is the text view, which is also the root; no slots are observed.
     */
    public SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            );
        this.textView = (AppCompatTextView) bindings[0];
            this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
