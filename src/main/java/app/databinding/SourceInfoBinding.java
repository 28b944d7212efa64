/*
 * Shows a LinkedCard as a label and an icon. setModel stores the card, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings copies linkText into the label and passes imageUrl to
 * ViewAdapters.setImageUrl for the icon. The card is not observed, so later changes to its fields
 * show only after setModel or invalidateAll runs again. The constructor ends with invalidateAll,
 * whose bit 0x2 makes the first pass fill both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.assistant.model.LinkedCard;
import views.ViewAdapters;

public class SourceInfoBinding extends LabelIconBaseBinding {

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs.
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views.
    @NonNull
    public final ConstraintLayout constraintLayout;

    // dirty mask.
    public long dirtyFlags = ~0L;

    public SourceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots: the root constraint layout at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Read and reset the dirty flags.
        //noinspection SynchronizeOnThis
        synchronized (this) {
            // Copy and reset share one lock, so a concurrent setModel either lands in this pass or
            // leaves its bit for the next one.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        LinkedCard model = this.mViewModel;
        String modelImageUrl = null;
        String modelLinkText = null;

        // Mask 0x3 covers the model bit 0x1 and the full bit 0x2, the only bits this class sets,
        // so any pending pass refreshes both views.
        if ((dirty & 0x3L) != 0) {


                // A null card leaves both strings null, and the adapters below still receive them.
                if (model != null) {
                    // read model.linkText
                    modelLinkText = model.linkText;
                    // read model.imageUrl
                    modelImageUrl = model.imageUrl;
                }
        }
        // Execute views.
        if ((dirty & 0x3L) != 0) {
            BindingAdapters.setText(this.label, modelLinkText);
            ViewAdapters.setImageUrl(this.icon, modelImageUrl);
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
            // Assignment replaces a pending 0x1, which 0x2 already covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean flag = true;
        // Only id 48 is accepted; any other id returns false and the value is ignored.
        if (48 == variableId) {
            setModel(((LinkedCard) variable));
        }
        else {
                flag = false;
        }
        return flag;
    }

    public void setModel(@Nullable LinkedCard Model) {
        // The card is not passed to updateRegistration; it is held as a plain field.
        this.mViewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public SourceInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             @NonNull Object[] bindings) {
        // The base class receives the label from slot 2 and the icon from slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                );

        this.label.setTag(null);
        this.icon.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is no field change to handle.
        return false;
    }
}
