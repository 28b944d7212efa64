/*
 * Binds one BaseQuestion to a detail row with an editable field, in both directions. The
 * question's title goes to the value view, its region goes to the label (hidden when empty), its
 * access token becomes the field's hint and its refresh token becomes the field's text.
 * setViewModel registers the model as observed field 0, so property-change events arrive through
 * onFieldChange and onChangeViewModel, which turn each field id into a dirty bit. executeBindings
 * then re-reads and writes only the views whose bits are set. Edits flow back through the
 * text-change callback and through the inverse listener, which stores the field's text as the
 * model's refresh token.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import questions.ui.BaseQuestion;
import text.StringUtils;

public class LinkEditBinding extends DetailRowBinding  {

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds all four
     * views by their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final TextInputEditTextNoAutofill entryField;
    /**
     * Created lazily in executeBindings and re-pointed at each new model, so one instance serves
     * the row for its whole life.
     */
    public TextChangeListener textChangeListener;
    /**
     * Fires when the user edits entryField. It reads mDetailState at call time, so the text is
     * written into whichever model is bound now, and with no model bound the edit is simply
     * dropped.
     */
    public InverseBindingListener inverseBindingListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of model.refreshToken
        String modelRefreshToken = BindingAdapters.getText(entryField);
        // model
        BaseQuestion model = mDetailState;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.refreshToken = modelRefreshToken

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.setRefreshToken(modelRefreshToken);
        }
    }
};
    /**
     * Bit meanings: 0x1 is a model replaced or fully changed, 0x2 the title, 0x4 the region, 0x8
     * the access token, 0x10 the refresh token and 0x20 a full invalidation. It starts with every
     * bit set until the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    /**
     * Registering the model as local field 0 before storing it makes its change notifications
     * reach onFieldChange. Bit 0x1 is part of every mask in executeBindings, so a new model
     * refreshes every view.
     */
    public void setViewModel(BaseQuestion ViewModel) {
        updateRegistration(0, ViewModel);
    	this.mDetailState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public LinkEditBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates to the array constructor once mapBindings has collected the layout's four
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 2 go to the DetailRowBinding constructor in this order, and slot 3 is the entry
     * field. localFieldCount is 1 because only the model is observed.
     */
    public LinkEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.container.setTag(null);
        this.label.setTag(null);
        this.entryField = (TextInputEditTextNoAutofill) bindings[3];
        this.entryField.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Schedules a first full bind. That bind runs even before any model is set, and then
        // writes null values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bit. 0x20 alone is inside every mask in executeBindings,
            // so it forces every view to be rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the model registered in setViewModel. Any other
        // id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseQuestion) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 48 is the only one accepted. Any other id returns false because this layout
        // has no such variable.
        if (48 == variableId) {
            setViewModel((BaseQuestion) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps a change event to a dirty bit. fieldId 0 sets 0x1, and ids 181, 70, 86 and 5 set 0x2,
     * 0x4, 0x8 and 0x10, which are checked by the title, region, access-token and refresh-token
     * steps of executeBindings. Returning true asks for a rebind; unknown ids return false.
     */
    public final boolean onChangeViewModel(BaseQuestion ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during binding then
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelRegion = null;
        java.lang.String viewModelRefreshToken = null;
        int viewModelRegionVisibility = 0;
        java.lang.String viewModelAccessToken = null;
        TextChangeListener viewModelTextChangeListener = null;
        boolean viewModelRegionAppUtilStringUtilsIsNotEmptyViewModelRegion = false;
        BaseQuestion viewModel = mDetailState;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0x3f covers every defined bit. When none is set, no model values are read and no view is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Example: a notification with fieldId 181 leaves dirtyFlags at 0x2, so only this
                // read and the value text update below run, while the hint, label and entry text
                // stay as they are.
                if ((dirtyFlags & 0x23L) != 0 && viewModelJavaLangObjectNull) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.region
                            viewModelRegion = viewModel.getRegion();
                        }
                        // read StringUtils.isNotEmpty(viewModel.region)
                        viewModelRegionAppUtilStringUtilsIsNotEmptyViewModelRegion = StringUtils.isNotEmpty(viewModelRegion);
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelRegionAppUtilStringUtilsIsNotEmptyViewModelRegion) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // the region line is hidden when there is no region
                    if (!viewModelRegionAppUtilStringUtilsIsNotEmptyViewModelRegion) {
                        viewModelRegionVisibility = View.GONE;
                    }
                }
                // setValue points the shared listener at this model and returns it. The listener
                // is only re-pointed when the model itself changes (0x1) or everything is
                // invalidated.
                if ((dirtyFlags & 0x21L) != 0 && viewModelJavaLangObjectNull) {
                    // read viewModel::onTextChanged
                    viewModelTextChangeListener = (((textChangeListener == null) ? (textChangeListener = new TextChangeListener()) : textChangeListener).setValue(viewModel));
                }
                if ((dirtyFlags & 0x29L) != 0 && viewModelJavaLangObjectNull) {
                    // read viewModel.accessToken
                    viewModelAccessToken = viewModel.getAccessToken();
                }
                if ((dirtyFlags & 0x31L) != 0 && viewModelJavaLangObjectNull) {
                    // read viewModel.refreshToken
                    viewModelRefreshToken = viewModel.getRefreshToken();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // viewModelRegionVisibility stays 0, which is View.VISIBLE, unless the region is
            // empty. The label's visibility and text are therefore updated together.
            this.label.setVisibility(viewModelRegionVisibility);
            BindingAdapters.setText(this.label, viewModelRegion);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.entryField.setHint(viewModelAccessToken);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setText(this.entryField, viewModelRefreshToken);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The IME options and the watcher are reattached only on a model change or a full
            // invalidation. The inverse listener is passed along so edits reach onChange, and a
            // null model leaves the change callback null.
            BaseQuestion.applyImeOptions(this.entryField, viewModel);
            BindingAdapters.setTextWatcher(this.entryField, null, viewModelTextChangeListener, null, inverseBindingListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The question's title goes to the value view, not to the label, which carries the
            // region.
            BindingAdapters.setText(this.value, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class TextChangeListener implements BindingAdapters.TextChangeCallback {
        /**
         * setValue only returns this listener when it holds a non-null question, so onTextChanged
         * forwards each edit to that question's own onTextChanged.
         */
        public BaseQuestion value;
        public TextChangeListener setValue(BaseQuestion value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            this.value.onTextChanged(text, start, before, count);
        }
    }
}
