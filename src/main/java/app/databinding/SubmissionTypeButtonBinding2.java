package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton;

import app.meldalix.SubmissionClickHandler;
import app.ui.callbacks.ClickListener;
import callbacks.Consumer;

/**
 * Binding of layout/submission_type_item_button: one "submit a ..." button (icon, label and the draft
 * indicator); a tap hands the button's submission type to the items consumer.
 */
public class SubmissionTypeButtonBinding2 extends SubmissionTypeButtonBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    public SubmissionClickHandler mPresenter;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public SubmissionTypeButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SubmissionTypeButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mIcon.setTag(null);
        this.mRoot.setTag(null);
        this.mArrow.setTag(null);
        this.mLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            if (1 == variableId) {
                setPresenter((SubmissionClickHandler) variable);
            }
            else if (35 == variableId) {
                setItems((Consumer<SubmissionType>) variable);
            }
            else if (48 == variableId) {
                setButton((SubmissionTypeButton) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SubmissionClickHandler Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setItems(@Nullable Consumer<SubmissionType> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setButton(@Nullable SubmissionTypeButton Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmissionTypeButton button = mButton;
        java.lang.String buttonText = null;
        int buttonIconRes = 0;

        if ((dirtyFlags & 0xcL) != 0) {

                if (button != null) {
                    // read button.text
                    buttonText = button.getText();
                    // read button.iconRes
                    buttonIconRes = button.getIconRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mIcon.setImageResource(buttonIconRes);
            TextViewBindingAdapter.setText(this.mLabel, buttonText);
            if (button != null) {
                SubmissionTypeButton.bindInProgressIndicator(this.mArrow, button);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mRoot.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // items
        Consumer<SubmissionType> items = mItems;
        // button
        SubmissionTypeButton button = mButton;
        // items != null
        boolean itemsJavaLangObjectNull = false;
        // button.type
        SubmissionType buttonType = null;

        itemsJavaLangObjectNull = (items) != (null);
        if (itemsJavaLangObjectNull) {

            if (button != null) {
                buttonType = button.getType();
            }
            items.accept(buttonType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter (not read by the layout)
        flag 1 (0x2L): items
        flag 2 (0x4L): button
        flag 3 (0x8L): null
    flag mapping end*/
}
