/*
 * Binds the text of an edit view model to a single TextView that is itself the layout root.
 * setViewModel registers the model in observer slot 0, sets bit 0x1 and requests a rebind; a
 * whole-object change from the model sets the same bit. executeBindings reads the text under mask
 * 0x5 and hands it to the text adapter, while the presenter is only stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleTextBinding3 extends TextFieldBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public SingleTextBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view: the root TextView at index 0, passed to the superclass as the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SingleTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, covered by mask 0x5 below.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 sets the presenter and 48 the view model; any other id returns false.
        if (1 == variableId) {
            setPresenter((app.userprofile.UserProfileListener) variable);
        }
        else if (48 == variableId) {
            setViewModel((data.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener without setting a dirty bit, notifying or requesting a rebind;
     * executeBindings never reads it.
     */
    public void setPresenter(@Nullable app.userprofile.UserProfileListener Presenter) {
        this.mPresenter = Presenter;
    }
    public void setViewModel(@Nullable data.EditViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((data.EditViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(data.EditViewModel ViewModel, int fieldId) {
        // Only whole-object changes trigger a rebind. A specific property change returns false, so
        // a new text shows only after setViewModel or a full notification.
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        data.EditViewModel ViewModel = mViewModel;
        // viewModel.text
        String viewModelText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model passes null text to the adapter.
                if (ViewModel != null) {
                    // read viewModel.text
                    viewModelText = ViewModel.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            adapters.BindingAdapters.setText(this.label, viewModelText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
