/*
 * Binds a FingerprintUiHelper to a button, a frame holding the fingerprint image, and a message
 * label. The helper is registered as observed local field 0, so its own change notifications set
 * dirty bits through onChangeViewModel; setViewModel sets bit 0x1 and schedules a rebind.
 * executeBindings copies and clears the flags, re-reads the message whenever any bit is set, and
 * wires the click listener and fingerprint view only on a full invalidate. Button taps go through
 * ClickListener into onItemClicked, which calls the helper's onButtonClick when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.ClickListener;

import adapters.BindingAdapters;

import com.weldatra.cgdb.android.googleplay.R;

import fingerprint.FingerprintUiHelper;

public class FingerprintBinding extends ButtonImageBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the fingerprint image's id to slot 4 of the five-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fingerprintImage, 4);
    }
    public final RelativeLayout root;
    public final View.OnClickListener clickListener;

    /**
     * Bit 0x1 means the helper was replaced or fully changed, 0x2 its field 52 changed, and 0x4 a
     * full invalidate; -1 marks all bits before the first pass.
     */
    public long mDirtyFlags = -1L;
    public FingerprintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
        );
        this.mButton.setTag(null);
        this.mFrame.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.mLabel.setTag(null);
        setRootTag(root);
        // Id 1 comes back as the position argument to onItemClicked, which ignores it because this
        // layout has one click target.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModel((FingerprintUiHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FingerprintUiHelper ViewModel) {
        // Observing the helper under local field 0 is what feeds onFieldChange, so its own
        // notifications refresh the label without a new setViewModel call.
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
                return onChangeViewModel((FingerprintUiHelper) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(FingerprintUiHelper ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        String viewModelMessage = null;
        FingerprintUiHelper viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
        }
        // Runs on the first pass and after each invalidateAll, never on ordinary helper changes,
        // so the listener and the view setup are not repeated.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mButton.setOnClickListener(clickListener);
            FingerprintUiHelper.setupFingerprintView(this.mFrame, this.mImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setText(this.mLabel, viewModelMessage);
        }
    }
    @Override
    public final void onItemClicked(int position, View v) {
        boolean viewModelJavaLangObjectNull = false;
        FingerprintUiHelper viewModel = mViewModel;

        // When no helper is set, a tap is dropped without effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onButtonClick();
        }
    }
}
