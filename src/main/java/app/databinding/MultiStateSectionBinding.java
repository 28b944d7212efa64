/*
 * Concrete binding for a section with a title, a see-all link and icon, a multi-state view and a
 * horizontally scrolled data container. It maps those views by id but binds no data to them.
 * executeBindings only clears the dirty flags, so the views keep whatever state other code gives
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.SCTLCDataModel;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

public class MultiStateSectionBinding extends BannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1–8 of the nine-slot array that mapBindings fills; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraint_left, 1);
        sViewsWithIds.put(R.id.constraint_right, 2);
        sViewsWithIds.put(R.id.tlc_title, 3);
        sViewsWithIds.put(R.id.tlc_seeall, 4);
        sViewsWithIds.put(R.id.tlc_seeall_icon, 5);
        sViewsWithIds.put(R.id.tlc_multistate, 6);
        sViewsWithIds.put(R.id.tlc_scroll_container, 7);
        sViewsWithIds.put(R.id.tlc_data, 8);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public MultiStateSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MultiStateSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing is observed, which is why onFieldChange always
        // returns false. The casts do not follow slot order; for example, slot 8 goes third. New
        // views must keep each cast aligned with its slot.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (LinearLayout) bindings[8]
                , (SCMultiStateView) bindings[6]
                , (HorizontalScrollView) bindings[7]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model id is accepted so the layout can be driven through the generic
        // setVariable, even though the value is dropped.
        if (48 == variableId) {
            setViewModel((SCTLCDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // the layout binds nothing from the view model
    public void setViewModel(SCTLCDataModel ViewModel) {
    }
}
