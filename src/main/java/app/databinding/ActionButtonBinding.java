/*
 * Binds the fields of an ActionModel to an icon, a title, a message and an action button, and
 * forwards button clicks back to the model. Each observable property has its own bit in
 * dirtyFlags: the model setter and change callbacks set bits, and executeBindings reads and clears
 * them, updating only the views whose bits are set. invalidateAll sets a bit that every view check
 * includes, so the first pass after construction refreshes all views and attaches the click
 * listener. Flag updates are made under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.guest.ActionModel;
import app.ui.callbacks.ClickListener;
import text.StringUtils;

public class ActionButtonBinding extends GuestStateBinding implements ClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings still to be executed
    public long dirtyFlags = -1L;
    // views

    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;

    @Override
    public void executeBindings() {
        // Copy and clear the flags under the lock, so changes that arrive during this pass set new
        // bits for the next pass and are not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionModel guestViewModel = this.mGuestViewModel;
        java.lang.String guestViewModelSubtitle = null;
        java.lang.String guestViewModelButtonText = null;
        int guestViewModelButtonTextVisibility = 0;
        int guestViewModelIconRes = 0;
        java.lang.String guestViewModelTitle = null;

        // 0x3f covers every model and invalidate bit, so the model is read only when at least one
        // bound value may have changed.
        if ((dirtyFlags & 0x3f) != 0) {

                // A null model leaves the subtitle null, and that null value is still passed to
                // the text view below.
                if ((dirtyFlags & 0x25) != 0 && guestViewModel != null) {
                    // read guestViewModel.subtitle
                    guestViewModelSubtitle = guestViewModel.getSubtitle();
                }
            // 0x31 is the button-text bit 0x10, plus the whole-model bit 0x1 and the invalidate
            // bit 0x20.
            if((dirtyFlags & 0x31) != 0) {
                if (guestViewModel != null) {
                    // read guestViewModel.buttonText
                    guestViewModelButtonText = guestViewModel.getButtonText();
                }

                // read StringUtils.isEmpty(guestViewModel.buttonText)
                boolean stringUtilsIsEmptyGuestViewModelButtonText = StringUtils.isEmpty(guestViewModelButtonText);
                // Bits 0x40 and 0x80 record which branch the empty check took, and are added to
                // the local copy only.
                if(stringUtilsIsEmptyGuestViewModelButtonText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read StringUtils.isEmpty(guestViewModel.buttonText) ? View.GONE : View.VISIBLE
                guestViewModelButtonTextVisibility = ((stringUtilsIsEmptyGuestViewModelButtonText) ? (View.GONE) : (View.VISIBLE));
            }
                if ((dirtyFlags & 0x23) != 0 && guestViewModel != null) {
                    // read guestViewModel.iconRes
                    guestViewModelIconRes = guestViewModel.getIconRes();
                }
                if ((dirtyFlags & 0x29) != 0 && guestViewModel != null) {
                    // read guestViewModel.title
                    guestViewModelTitle = guestViewModel.getTitle();
                }
        }
        // For example, a change with fieldId 157 sets only 0x8, so only the 0x29 check below
        // matches and only the title view is rewritten.
        if ((dirtyFlags & 0x31) != 0) {
            BindingAdapters.setText(this.actionButton, guestViewModelButtonText);
            this.actionButton.setVisibility(guestViewModelButtonTextVisibility);
        }
        if ((dirtyFlags & 0x23) != 0) {
            AssistantBindings.setImageResource(this.iconView, guestViewModelIconRes);
        }
        if ((dirtyFlags & 0x25) != 0) {
            BindingAdapters.setText(this.messageView, guestViewModelSubtitle);
        }
        if ((dirtyFlags & 0x29) != 0) {
            BindingAdapters.setText(this.titleView, guestViewModelTitle);
        }
        // The listener is attached only on a full invalidate, because it never depends on the
        // model.
        if ((dirtyFlags & 0x20) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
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
            // This assigns rather than ORs. Bit 0x20 is inside every view mask, so all bindings
            // run either way.
            dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ActionModel) object, fieldId);
        }
        return false;
    }
        /**
         * Each known fieldId maps to one dirty bit: 62 to 0x2 (icon), 132 to 0x4 (subtitle), 157
         * to 0x8 (title), 25 to 0x10 (button text). Returning true asks the framework to rebind.
         */
        public final boolean onChangeViewModel(ActionModel ViewModel, int fieldId) {
            // field id 0 means every property of the observed model changed
            if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        }
                    return true;
                }
                if (fieldId == 62) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                        }
                    return true;
                }
                if (fieldId == 132) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                        }
                    return true;
                }
                if (fieldId == 157) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                        }
                    return true;
                }
                if (fieldId == 25) {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                        }
                    return true;
                }
                // Changes to other properties return false, so no rebind is requested.
                return false;
            }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other variable id is rejected by returning false.
            if (48 == variableId) {
                setViewModel((ActionModel) variable);
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActionModel ViewModel) {
        // Registering under local id 0 routes this model's property changes to onFieldChange case
        // 0.
        updateRegistration(0, ViewModel);
        this.mGuestViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 marks every model-derived view dirty, because each view mask includes
            // that bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

        @Override
            public final void onItemClicked(int position, View clickView) {
        // The model is read once into a local, so the null check and the call use the same
        // reference. The button is passed as the source, not clickView.
        ActionModel viewModel = mGuestViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(actionButton, viewModel);
        }
        }
    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the five views of the layout into the array that the next constructor
    // indexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[4]
        , (ImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    // Id 1 is passed back as the position argument of onItemClicked when the button is tapped.
    this.clickListener = new ClickListener(this, 1);
    // Called last, after all views are assigned, so the first binding pass can touch every view.
    invalidateAll();
    }

}
