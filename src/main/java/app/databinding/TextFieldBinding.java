/*
 * Binds a DatePickerQuestion to three text views: the region to primaryText, the userId to the
 * editable secondaryText with the accessToken as its hint, and the title to tertiaryText.
 * setDetailsState observes the model as local field 0, so each property change reaches
 * onViewModelChanged, which sets one dirty bit; executeBindings then refreshes only the views
 * whose bits are set. Edits to secondaryText travel back two ways: a TextChangeListener hands each
 * change to the model, and textWatcher writes the new text through setUserId. Focus changes on
 * that view reach the model's FocusListener through onItemFocusChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import app.ui.callbacks.FocusChangeListener;
import app.slider.FocusListener;
import questions.ui.DatePickerQuestion;
import text.TextChecks;

public class TextFieldBinding  extends TextTripleBinding implements FocusChangeListener.FocusHandler {

    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first pass that has a model and reused afterwards; each such pass repoints it
     * at the current model.
     */
    public TextChangeListener listener;

    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor around this binding, which implements FocusHandler; it is
     * attached to secondaryText only on a pass with bit 0x40.
     */
    public final View.OnFocusChangeListener focusListener;
    public TextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up reserves one observed local field, which setDetailsState fills with the
     * model.
     */
    public TextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        focusListener = new FocusChangeListener(this,1) ;
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String userId = null;
        int googleTextVisibility = 0;
        java.lang.String title = null;
        java.lang.String googleText = null;
        DatePickerQuestion detailsState = this.detailsState;
        java.lang.String accessToken = null;
        TextChangeListener androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListener
                = null;

        // 0x7d is the union of the masks below. Each of them contains bit 0x1 (model set or all
        // its properties changed) and bit 0x40 (invalidateAll), so either one refreshes every
        // model-driven view. A single property change refreshes one view only: id 181 sets 0x4,
        // which appears only in 0x45, so only the title is rewritten.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (detailsState != null) {
                        userId = detailsState.getUserId();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (detailsState != null) {
                        title = detailsState.getTitle();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                        java.lang.String detailsStateRegion = null;
                        if (detailsState != null) {
                            detailsStateRegion = detailsState.getRegion();
                        }
                        googleText = detailsStateRegion;


                        boolean detailsStateRegionHasText = TextChecks.hasText(detailsStateRegion);
                    if((dirtyFlags & 0x49L) != 0) {
                        if(detailsStateRegionHasText) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // the region line is shown only while the region has text
                        googleTextVisibility = ((detailsStateRegionHasText) ? (View.VISIBLE) : (View.GONE));
            }
            // Only bits 0x1 and 0x40 reach this branch, so the text-change listener is rebound
            // when the model is set or on invalidateAll, not on a single property change.
            if ((dirtyFlags & 0x41L) != 0) {



                if (detailsState != null) {
                    // bindModel returns the listener itself here because the model was checked
                    // non-null just above.
                    TextChangeListener androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListenerTmp = listener;
                    if (androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListenerTmp == null) {
                        androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListenerTmp = new TextChangeListener();
                        listener = androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListenerTmp;
                    }
                    androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListener = androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListenerTmp.bindModel(detailsState);
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (detailsState != null) {
                        accessToken = detailsState.getAccessToken();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.primaryText.setVisibility(googleTextVisibility);
            TextViewBindingAdapter.setText(this.primaryText, googleText);
        }
        // Only invalidateAll sets 0x40, so the focus listener is attached on the first pass and
        // after each invalidation, not when the model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.secondaryText.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.secondaryText.setHint(accessToken);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, userId);
        }
        // With a null model no OnTextChanged is passed, while textWatcher is passed on every such
        // pass and itself skips a null model.
        if ((dirtyFlags & 0x41L) != 0) {

                DatePickerQuestion.bindDatePicker(this.secondaryText, detailsState);
                TextViewBindingAdapter.setTextWatcher(this.secondaryText, null, androidBindingsAdaptersTextViewBindingAdapterBindingsAdaptersListener, null, textWatcher);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryText, title);
        }
    }


    /**
     * Adapts OnTextChanged to the model: every change is handed unchanged to the bound
     * DatePickerQuestion.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        public DatePickerQuestion value;

        /**
         * Stores the model even when null but then returns null, so a listener is handed out only
         * for a real model.
         */
        public TextChangeListener bindModel(DatePickerQuestion viewModel) {
            this.value = viewModel ;
            if (viewModel == null) {
                return null ;
            }
            return this ;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
    /**
     * When secondaryText changes, its current text is read back and stored on the model with
     * setUserId; with no model set, the write is skipped.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detailsState.userId
            java.lang.String newText = TextViewBindingAdapter.getTextString(secondaryText);
            DatePickerQuestion detailsState = TextFieldBinding.this.detailsState;
            boolean detailsStateJavaLangObjectNull = false;
            detailsStateJavaLangObjectNull = (detailsState) != (null);
            if (detailsStateJavaLangObjectNull) {
                detailsState.setUserId(newText);
            }
        }
    };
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
    public  void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing them; 0x40 alone is enough because every
            // refresh mask in executeBindings contains it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
            ) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DatePickerQuestion) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit: 0, meaning all properties, to 0x1; 181 to 0x4
     * (title); 70 to 0x8 (region); 86 to 0x10 (accessToken); 54 to 0x20 (userId). Returning true
     * tells data binding to schedule a rebind; unknown ids return false and mark nothing.
     */
    public final boolean onViewModelChanged(DatePickerQuestion ViewModel
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    /**
     * Passes the view and focus state on to the model's FocusListener, dropping the position;
     * nothing happens when the model or its listener is null.
     */
    @Override
    public final void onItemFocusChanged(int position, View view, boolean hasFocus) {
        boolean mDetailsStateJavaLangObjectNull = false;
        DatePickerQuestion detailsState = this.detailsState;
        boolean mDetailsStateFocusListenerJavaLangObjectNull = false;
        FocusListener mDetailsStateFocusListener = null;

        mDetailsStateJavaLangObjectNull = (detailsState) != (null);
        if (mDetailsStateJavaLangObjectNull) {


            mDetailsStateFocusListener = detailsState.getFocusListener();

            mDetailsStateFocusListenerJavaLangObjectNull = (mDetailsStateFocusListener) != (null);
            if (mDetailsStateFocusListenerJavaLangObjectNull) {



                mDetailsStateFocusListener.onFocusChange(view, hasFocus);
            }
        }
    }
    /**
     * updateRegistration moves observation from the previous model to this one as local field 0;
     * bit 0x1 then makes the next pass refresh every model-driven view.
     */
    public void setDetailsState(DatePickerQuestion DetailsState) {
        updateRegistration(0, DetailsState);
        this.detailsState = DetailsState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setFragmentManager(FragmentManager FragmentManager) {
    }
    /**
     * Ids 78 and 48 count as handled, though setFragmentManager keeps nothing; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (48 == variableId) {
            setDetailsState((DatePickerQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
