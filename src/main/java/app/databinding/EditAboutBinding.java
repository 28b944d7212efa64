/*
 * Binds an edit screen with an included toolbar and one text input to an EditViewModel. The
 * model's hint goes to the input's hint and its label goes to a counter adapter, and a maximum
 * length of 100 is applied on full rebinds. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, updates
 * only the views whose bits are set, then runs the toolbar's own bindings. Bit 0x2 marks a model
 * change, 0x4 a full invalidation and 0x1 a toolbar change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import data.EditViewModel;
import app.feature.ViewBindingAdapter;

public class EditAboutBinding extends PasswordFieldBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots: slot 0, the root, includes the toolbar layout, and that layout's
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0
                , new String[] {"toolbar"}
                , new int[] {2}
                , new int[] {R.layout.toolbar});
        // Views that have ids but no expressions map to slots 3 and 4, which the constructor
        // passes on as the toolbar line and the counter view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_about_toolbarLine, 3);
        sViewsWithIds.put(R.id.edit_text_input_counter, 4);
    }
    // values
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public EditAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EditAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the toolbar and 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ToolbarBinding) bindings[2]
                , (View) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (TextInputEditTextNoAutofill) bindings[1]
        );
        this.setContainedBinding(toolbar);
        this.passwordInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with only the full-invalidation bit set, so hint, counter text and
        // maximum length are all applied.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted; any other id returns false, so the caller can tell the
        // variable was not taken.
        if (48 == variableId) {
            setPasswordState((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPasswordState(@Nullable EditViewModel passwordState) {
        // Registers the model under local field 1, so its change notifications arrive in
        // onFieldChange case 1.
        updateRegistration(1, passwordState);
        this.mPasswordState = passwordState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 1 :
                return onViewModelChanged((EditViewModel) object, fieldId);
        }
        return false;
    }

    //
    // Bindings
    //
    @Override
    public void executeBindings() {
        long mDirtyFlags_;
        // Flags are read and cleared under the lock, so a change marked while this pass runs stays
        // set for the next pass.
        synchronized(this) {
            mDirtyFlags_ = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        EditViewModel passwordState = this.mPasswordState;
        // 6 is 0x2 | 0x4, so hint and label are rebound after a model swap or a full invalidation.
        // With a null model both are null, which clears the hint.
        long stateDirty = 6L & mDirtyFlags_;
        String passwordStateValue0 = null; // passwordState.getHint()
        String passwordStateValue; // passwordState.getLabel()
        if (stateDirty != 0L && passwordState != null) {
            passwordStateValue = passwordState.getLabel();
            passwordStateValue0 = passwordState.getHint();
        } else {
            passwordStateValue = null;
        }

        if (stateDirty != 0L) {
            passwordInput.setHint(passwordStateValue0);
            ViewBindingAdapter.setCounterText(passwordInput, 3, passwordStateValue);
        }
        // Maximum length never depends on the model, so it is set only on a full invalidation (bit
        // 0x4).
        if ((mDirtyFlags_ & 4L) != 0L) {
            BindingAdapters.setMaxLength(passwordInput, 100);
        }
        // The included toolbar's pending bindings run at the end of every pass, whatever bits were
        // set.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 4 alone is enough, because both masks in executeBindings
            // (6 and 4) contain it.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public final boolean onViewModelChanged(EditViewModel obj, int fieldId) {
        // Field id 0 counts as a change of the whole model and sets the same bit as a swap. Other
        // ids are not observed and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onToolbarChanged(ToolbarBinding oldValue, int fieldId) {
        // Bit 0x1 is never tested in executeBindings, which rebinds the toolbar on every pass. It
        // only keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
