package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

import app.auth.ui.AuthActionModel;
import binding.ColorBindingAdapter;
import app.ui.callbacks.ClickListener;

public class StatusTextBinding extends ProgressBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.textView6, 6);
    }
    // one bit per binding that still has to be executed
    public long mDirtyFlags = -1L;

    public StatusTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setProgressModel((AuthActionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusViewModel((AuthActionModel) object, fieldId);
        }
        return false;
    }
    // maps the changed property of the progress model to its dirty bit
    public final boolean onChangeStatusViewModel(AuthActionModel StatusViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void onItemClicked(int _callbackIndex, View view) {

        AuthActionModel progressModel = this.progressModel;
        boolean progressModelJavaLangObjectNull = false;
        if ((progressModel) != (null)) {
            progressModelJavaLangObjectNull = true;
        }
        if (progressModelJavaLangObjectNull) {
            progressModel.navigate(view, progressModel);
        }
    }

    @Override
    public void setProgressModel(AuthActionModel ProgressModel) {
        updateRegistration(0, ProgressModel);
        this.progressModel = ProgressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthActionModel progressModel = this.progressModel;
        boolean progressModelShowRetry = false;
        boolean progressModelHasNavigates = false;
        int progressModelPosition = 0;
        int progressModelShowRetryViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                        if (progressModel != null) {
                            // read progressModel.showRetry
                            progressModelShowRetry = progressModel.isAuthRequired();
                        }
                        if ((dirtyFlags & 0x13L) != 0) {
                            if (progressModelShowRetry) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                    progressModelShowRetryViewINVISIBLEViewVISIBLE = progressModelShowRetry ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                        if (progressModel != null) {
                            // read progressModel.hasNavigates
                            progressModelHasNavigates = progressModel.isNavigates();
                        }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                        if (progressModel != null) {
                            // read progressModel.position
                            progressModelPosition = progressModel.getPosition();
                        }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ColorBindingAdapter.setOnClick(this.coordinatorLayout, mCallback, progressModelShowRetry);
            this.progressBar.setVisibility(progressModelShowRetryViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.messageText.setText(progressModelPosition);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            AuthActionModel.applyTextColor(this.messageText, progressModelHasNavigates);
        }
    }
    public final View.OnClickListener mCallback;

}
