/*
 * Binds a chart list screen whose only bound content is an included toolbar layout; the
 * multi-state view and the recycler view are looked up by id and exposed through the parent.
 * Invalidation, pending-state checks and binding passes are all forwarded to the included toolbar
 * binding, which is held in listViewModel, so it refreshes along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

public class ChartListBinding extends ListStateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes the toolbar layout whose binding fills slot 1; slots 2 and 3
        // come from the ids below, giving four slots in all.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_state, 2);
        sViewsWithIds.put(R.id.ogr_chart_list, 3);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ChartListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ChartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SCMultiStateView) bindings[2]
            , (RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.listViewModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full refresh here also forces the toolbar to rebind all of its views.
        listViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this screen even when this binding's
        // own bits are clear.
        if (listViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListViewModel((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeListViewModel(ToolbarBinding listViewModel, int fieldId) {
        // A slot-0 change with field 0 sets bit 0x1, but executeBindings does not read the flags,
        // so the only effect is a rebind pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No view of this binding's own is bound; the pass only clears the flags and runs the
        // toolbar's bindings immediately.
        ViewDataBinding.executeBindingsOn(this.listViewModel);
    }
}
