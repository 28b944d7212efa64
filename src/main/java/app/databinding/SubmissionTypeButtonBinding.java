/*
 * Abstract binding for a submission-type button row that holds an icon, a root layout, an arrow
 * and a label. It has a Consumer<SubmissionType> and a SubmissionTypeButton as variables. Static
 * inflate methods build the submission_type_item_button layout without attaching it to a parent.
 * Subclasses implement the setters for presenter, items and button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.meldalix.SubmissionClickHandler;
import callbacks.Consumer;

import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton;

public abstract class SubmissionTypeButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final ImageView mArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mLabel;
    // variables
    @Nullable
    public Consumer<SubmissionType> mItems;
    @Nullable
    public SubmissionTypeButton mButton;


    /**
     * The four views are stored in the fields of the same names. mItems and mButton stay null
     * until their setters run.
     */
    public SubmissionTypeButtonBinding(@Nullable Object bindingComponent, @NonNull View root,
                                          int localFieldCount, @NonNull ImageView mIcon,
                                          @NonNull ConstraintLayout mRoot, @NonNull ImageView mArrow,
                                          @NonNull androidx.appcompat.widget.AppCompatTextView mLabel) {
        super(bindingComponent, root, localFieldCount);
        this.mIcon = mIcon;
        this.mRoot = mRoot;
        this.mArrow = mArrow;
        this.mLabel = mLabel;
    }
    public static SubmissionTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with DataBindingUtil's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubmissionTypeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a root that is not attached, which the
        // caller must add to a hierarchy. The cast expects that layout to bind to this class.
        return (SubmissionTypeButtonBinding) ViewDataBinding.inflateInternal(inflater, com.weldatra.cgdb.android.googleplay.R.layout.submission_type_item_button, null, false, bindingComponent);
    }

    /**
     * No field here holds the presenter, unlike items and button.
     */
    public abstract void setPresenter(@Nullable SubmissionClickHandler presenter);
    public abstract void setItems(@Nullable Consumer<SubmissionType> evt);
    public abstract void setButton(@Nullable SubmissionTypeButton btn);
}
