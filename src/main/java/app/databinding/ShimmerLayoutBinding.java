/*
 * Concrete binding for a two-column shimmer placeholder layout; the parent
 * ShimmerPlaceholderBinding receives the guidelines, the shimmer root and the placeholder views.
 * Its one binding step passes placeholderOne and null to CardBindingAdapter.setBackgroundUrl, and
 * that step runs only after invalidateAll. setVariable accepts id 167 as a
 * SubmissionStatsViewModel and routes it to setShimmerState. onChangeViewData marks bit 0x1 when
 * field 0 changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.CardBindingAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.weldatra.cgdb.android.googleplay.R;
import app.submit2.SubmissionStatsViewModel;

public class ShimmerLayoutBinding extends ShimmerPlaceholderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // These seven views carry ids rather than binding tags, so mapBindings puts them in slots
        // 2 to 8; slots 0 and 1 hold the tagged shimmer root and placeholderOne.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_left, 2);
        sViewsWithIds.put(R.id.constraint_right, 3);
        sViewsWithIds.put(R.id.view1_inner, 4);
        sViewsWithIds.put(R.id.view2_inner, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.view3, 8);
    }

    public long mDirtyFlags = -1L;

    public ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: for example, slot 6
        // (view1) is passed before slot 4 (view1_inner).
        super(bindingComponent, root, 1, (Guideline) bindings[2], (Guideline) bindings[3], (ShimmerFrameLayout) bindings[0], (View) bindings[1], (View) bindings[6], (View) bindings[4], (View) bindings[7], (View) bindings[5], (View) bindings[8]);
        this.shimmerLayout.setTag(null);
        this.placeholderOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; the 0x1 bit set by onChangeViewData is never tested in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (167 == variableId) {
            setShimmerState((SubmissionStatsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((SubmissionStatsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewData(SubmissionStatsViewModel viewData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll sets 0x2, so the first executeBindings clears
        // the background of placeholderOne. A later pass with only 0x1 set does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            CardBindingAdapter.setBackgroundUrl(this.placeholderOne, null);
        }
    }

    @Override
    public void setShimmerState(SubmissionStatsViewModel viewData) {}
}
