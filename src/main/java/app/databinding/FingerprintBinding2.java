/*
 * Binds a FingerprintViewModel to a card with an image, a badge and a label. setViewModel
 * registers the model as observed field 0, and onChangeViewModel turns its notifications into
 * dirty bits: a whole-object change sets 0x1 and field id 86 sets 0x2, while invalidateAll sets
 * 0x4. Any of those bits makes executeBindings refresh the label text from getStatusText. Only a
 * full refresh also calls the static helpers for the badge image and the label status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import mirifen.DeviceMiriFenModel;
import viewmodel.FingerprintViewModel;

public class FingerprintBinding2 extends ImageCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id. The numbers are their slots in the
        // array built in the constructor.
        sViewsWithIds.put(com.google.android.material.R.id.guideline, 3);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.fingerprintoutline, 4);
    }
    // bits of the bindings still to be executed
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FingerprintViewModel viewModel = this.mViewModel;
        java.lang.String viewModelLabel = null;

        // With a null model the label text stays null.
        if ((dirtyFlags & 0x7) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getStatusText();
                }
        }
        // These helpers take only views and a constant, so they run once per full refresh and not
        // on model changes.
        if ((dirtyFlags & 0x4) != 0) {
            FingerprintViewModel.setBadgeImage(this.imageView, this.badgeView);

            DeviceMiriFenModel.bindStatus(this.labelView, null);
        }
        if ((dirtyFlags & 0x7) != 0) {
            BindingAdapters.setText(this.labelView, viewModelLabel);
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
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FingerprintViewModel) object, fieldId);
        }
        return false;
    }
        /**
         * Returning true makes the binding schedule a rebind. Ids other than 0 and 86 return
         * false, so those changes leave the label as it is.
         */
        public final boolean onChangeViewModel(FingerprintViewModel ViewModel, int fieldId) {
            // field id 0 means every property of the observed model changed
            if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        }
                    return true;
                }
                // Bit 0x2 has no block of its own but falls within the 0x7 mask that refreshes the
                // label.
                if (fieldId == 86) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                        }
                    return true;
                }
                return false;
            }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (48 == variableId) {
                setViewModel((FingerprintViewModel) variable);
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FingerprintViewModel ViewModel) {
        // Swaps the observed model in slot 0 before storing it, so later notifications come from
        // the new model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public FingerprintBinding2(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root, the image, the label, and the two id-only views from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FingerprintBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument 1 is the number of observed local fields.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (Guideline) bindings[3]
        , (TextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

}
