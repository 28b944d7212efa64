/*
 * Inflates the submit content screen and hands thirteen views, all found by id, to the superclass,
 * with no variables or binding expressions. Every view except the root CoordinatorLayout is
 * located through sViewsWithIds, and the root is the only view whose tag is cleared here.
 * invalidateAll sets a single bit, hasPendingBindings reports it, and executeBindings only clears
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubmitScreenBinding extends SubmitContentBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container id comes from the Material Components R class and the others from the
        // app's R class. Each entry maps a view to its index in the bindings array.
        sViewsWithIds.put(com.google.android.material.R.id.container, 1);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.toolbar_submit, 2);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.publish_settings, 3);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.content_post, 4);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.content_state, 5);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.content_channels, 6);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.content_channels_text, 7);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.add_channels_icon, 8);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.content_divider, 9);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.submit_preview, 10);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.content_picker_bottomsheet, 11);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.root, 12);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.view1, 13);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SubmitScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 is the root and indexes 1 to 13 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public SubmitScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, since no observable is ever registered. The arguments follow the
        // superclass parameter order, not index order: index 8 comes first and index 1 second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.weldatra.advodroid.submitcontent.SubmissionMediaView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is nothing to bind, so one bit is enough; it keeps hasPendingBindings true
                // until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, and every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
