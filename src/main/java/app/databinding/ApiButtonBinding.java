/*
 * Binds an ApiButtonModel and an ApiButtonListener to a button row. setModel and setListener store
 * their value in an inherited field, set a bit in dirtyFlags and request a rebind. executeBindings
 * then reads and clears the bits under the instance lock and copies the model's button text and
 * type into the two text views. The container's click listener is attached only on a full
 * invalidation (bit 0x4), and a click goes through onItemClicked to the stored listener with the
 * current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import adapters.BindingAdapters;
import app.assistant5.ApiButtonListener;
import app.ui.callbacks.ClickListener;

public class ApiButtonBinding extends ButtonTextBaseBinding implements ClickListener.ClickHandler {

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs.
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views.
    @NonNull
    public final LinearLayout container;

    // dirty mask.
    public long dirtyFlags = ~0L;

    // Listeners.
    @NonNull
    public final View.OnClickListener clickListener;

    public ApiButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Collects the layout's 3 views into an array, which the three-argument constructor
        // unpacks by slot: container at 0, text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        String buttonTextButtonModel = null;
        String typeButtonModel = null;
        long dirty;
        // Read and reset the dirty flags.
        //noinspection SynchronizeOnThis
        synchronized (this) {
            // Copying and zeroing happen inside one lock, so a bit that a setter sets after this
            // point stays pending for the next pass instead of being cleared unseen.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ApiButtonModel buttonModel = this.mButtonModel;
        // Mask 0x5 is the model bit 0x1 plus the full-invalidation bit 0x4. A listener-only change
        // leaves dirty at 0x2, and 0x2 & 0x5 is 0, so the reads and text updates are skipped.
        if ((dirty & 0x5L) != 0) { // bitwise-and.

            // With a null model both strings stay null, and the text views are still updated, with
            // null.
            if (buttonModel != null) {
                typeButtonModel = buttonModel.getType();
                buttonTextButtonModel = buttonModel.getButtonText();
            }
        }

        // Execute views.
        if ((dirty & 0x5L) != 0) {
            BindingAdapters.setText(this.primaryText,
                    buttonTextButtonModel);
            BindingAdapters.setText(this.secondaryText,
                    typeButtonModel);
        }
        // Only a full invalidation reattaches the click listener; the listener object is fixed and
        // reads the model and listener when the click happens.
        if ((dirty & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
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
            // Assignment replaces any pending bits, because 0x4 alone passes both masks in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so no field change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 48 and 98 return false, so the caller learns the variable was not taken;
        // a value of the wrong type throws ClassCastException at the cast.
        boolean flag = true;
        if (48 == variableId) {
            setModel(((ApiButtonModel) variable));
        }
        else if (98 == variableId) {
            setListener(((ApiButtonListener) variable));
        }
        else {
            flag = false;
        }
        return flag;
    }

    public void setModel(@Nullable ApiButtonModel Model) {
        // The field is stored before the bit is set, so the rebind requested below reads the new
        // model.
        this.mButtonModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setListener(@Nullable ApiButtonListener Listener) {
        this.mViewModel = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings; the listener is read only when the
            // container is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    // Click callback for the container.
    @Override
    public final void onItemClicked(int view, @NonNull View parent) {
        // Both values are read at click time, so a model or listener set after the last rebind is
        // still used.
        ApiButtonModel viewModel0 = this.mButtonModel;
        // check if listener attached.
        ApiButtonListener listener0 = this.mViewModel;
        boolean booleanListener00 = listener0 != null;
        // Without a listener the click is ignored; a null model is passed to onClick as it is.
        if (booleanListener00) {
            listener0.onClick(viewModel0);
        }
    }

    public ApiButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                            @NonNull Object[] bindings) {
        // The base class receives the text views from slots 2 and 1, in that order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );

        this.primaryText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs last, after clickListener and all views are assigned, so the first pass with bit
        // 0x4 sets both texts and the listener.
        invalidateAll();
    }
}
