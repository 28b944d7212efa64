/*
 * Binds a submission statistics data model to a single count text view. setModel registers the
 * model for change notifications and sets bit 0x1, and a whole-model change (field id 0) sets the
 * same bit. executeBindings then passes the model, along with the constant 24, to
 * SubmissionStatsViewModel.setStatsText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

import app.submit2.SubmissionStatsViewModel;

public class SubmissionStatsCardBinding extends AbstractStatsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout from slot 0, kept here because the superclass takes only the count
     * text.
     */
    public final ConstraintLayout mRootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public SubmissionStatsCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SubmissionStatsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is tracked for the model; slot 1 holds the count text.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1]);

        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final SubmissionStatsCardDataModel model = this.model;

        // 0x5 combines the model bit 0x1 with the full-invalidation bit 0x4, so the text is set on
        // first bind and on every model change, including a change to null.
        if ((dirtyFlags & 0x5L) != 0) {

            SubmissionStatsViewModel.setStatsText(this.countText, model, 24);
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
            // 0x4 is set only here; it forces the stats text to be written on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((SubmissionStatsCardDataModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(SubmissionStatsCardDataModel Model, int fieldId) {
        // Only the whole-model notification is handled; reports for single properties return false
        // and do not refresh the text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 131 is routed to setIndex and 48 to setModel; any other id returns false.
        if (131 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (48 == variableId) {
            setModel((SubmissionStatsCardDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(SubmissionStatsCardDataModel Model) {
        // Registers the model in slot 0, so its change notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setIndex(int index) {}
}
