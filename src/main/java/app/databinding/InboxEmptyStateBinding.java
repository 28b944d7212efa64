/*
 * Holds the views of an empty inbox state, a container with an icon and a text, and binds no data
 * to them. The binding hooks do nothing beyond bookkeeping: executeBindings only clears the dirty
 * flags, setVariable accepts any id, and no field is observed. After the first pass,
 * hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class InboxEmptyStateBinding extends IconTextBaseBinding {

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon and text ids map to slots 1 and 2 of the bindings array; the root container is
        // slot 0.
        sViewsWithIds.put(R.id.inbox_empty_state_icon, 1);
        sViewsWithIds.put(R.id.inbox_empty_state_text, 2);
    }

    // views.
    @NonNull
    public final LinearLayout container;

    // dirty mask.
    public long dirtyFlags = ~0L;

    public InboxEmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 3 slots: the container and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only reset the dirty flags.
        //noinspection SynchronizeOnThis
        synchronized (this) {
            // No view depends on the flags, so clearing them is all a pass does; the clearing
            // still governs hasPendingBindings.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would work; 0x1 makes hasPendingBindings report true until the
            // next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value, so no variable is ever rejected.
        return true;
    }

    public InboxEmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                );

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the single pass that clears it.
        invalidateAll();
    }
}
