/*
 * Concrete settings binding that shows or hides a header, labels and three switches based on
 * boolean state in an EditProfileViewModel. It keeps each switch in two-way sync with an
 * ObservableBoolean of that model. Plain getters such as isSaving or isError are read only when
 * the model is set or everything is invalidated. The three ObservableBoolean fields are registered
 * in slots 0–2, so a change to one of them rebinds only its own switch. Clicks on the header and
 * two labels go through onItemClicked to post methods on the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.feature.ViewBindingAdapter;
import app.submit2.EditProfileViewModel;
import app.ui.callbacks.ClickListener;

public class ToggleSettingsBinding extends SettingsSwitchBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * These callbacks are built in the constructor with ids 2, 3 and 1; those ids are the viewId
     * values onItemClicked switches on.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    /**
     * The bits are: 0x1 savingState changed, 0x2 errorState changed, 0x4 loadingState changed, 0x8
     * model replaced, 0x10 full invalidate. executeBindings tests combinations of these.
     */
    public long mDirtyFlags = -1L;

    public ToggleSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots and no id table, so mapBindings places each view by its binding tag. Slot 0
        // is the root, passed to the parent as a ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The write-back half of switch0: whenever its checked state changes, the value goes into the
     * model's savingState. With no model or no savingState, the change stays on the view only.
     */
    public InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean check = switch0.isChecked();
            EditProfileViewModel model = mSettingsModel;
            if ((model != null)) {
                ObservableBoolean flag = model.getSavingState();
                if ((flag != null)) {
                    // Setting the flag fires onFirstFlagChanged, which marks 0x1 and rebinds
                    // switch0 to the value it already shows.
                    flag.set(check);
                }
            }
        }
    };
    /**
     * Same pattern for switch1, writing into errorState.
     */
    public InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean check = switch1.isChecked();
            EditProfileViewModel model = mSettingsModel;
            if ((model != null)) {
                ObservableBoolean flag = model.getErrorState();
                if ((flag != null)) {
                    flag.set(check);
                }
            }
        }
    };
    /**
     * Same pattern for switch2, writing into loadingState.
     */
    public InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean check = switch2.isChecked();
            EditProfileViewModel model = mSettingsModel;
            if ((model != null)) {
                ObservableBoolean flag = model.getLoadingState();
                if ((flag != null)) {
                    flag.set(check);
                }
            }
        }
    };

    public ToggleSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per ObservableBoolean. The casts do not follow slot order
        // (slot 9 comes first and slot 0 second), so any change to the views must keep each cast
        // aligned with its slot.
        super(bindingComponent, root, 3
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (Switch) bindings[2]
                , (View) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (Switch) bindings[6]
                , (TextView) bindings[3]
                , (Switch) bindings[4]
        );
        // Clears the binding tags that mapBindings read to place each view.
        this.accountHeader.setTag(null);
        this.front.setTag(null);
        this.accountSubheader.setTag(null);
        this.switch0.setTag(null);
        this.switchSeparator.setTag(null);
        this.textLabel0.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.switch1.setTag(null);
        this.textValue.setTag(null);
        this.switch2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // 0x10 makes the first pass attach the listeners and read every model value.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag change during binding schedules another
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingsModelRefreshing = false;
        boolean settingsModelDirty = false;
        boolean settingsModelSubmitted = false;
        boolean settingsModelUploading = false;
        boolean settingsModelLoading = false;
        boolean settingsModelError = false;
        boolean settingsModelSaving = false;
        boolean settingsModelEditing = false;
        float labelOneAlpha = 0;
        float labelTwoAlpha = 0;
        boolean settingsModelSavingStateGet = false;
        boolean settingsModelErrorStateGet = false;
        boolean settingsModelLoadingStateGet = false;
        boolean errorOrSubmitted = false;

        EditProfileViewModel settingsModel = this.mSettingsModel;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means the model was replaced or everything was invalidated, and only then are
            // the eight plain getters read. This binding has no listener on them, so a change in
            // one shows only after the next model set or invalidate.
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null model every getter result stays false, so every row below is hidden
                // and both labels are disabled at 0.3 alpha.
                if (settingsModel != null) {
                    // read settingsModel.isRefreshing()
                    settingsModelRefreshing = settingsModel.isRefreshing();
                    // read settingsModel.isDirty()
                    settingsModelDirty = settingsModel.isDirty();
                    // read settingsModel.isSubmitted()
                    settingsModelSubmitted = settingsModel.isSubmitted();
                    // read settingsModel.isUploading()
                    settingsModelUploading = settingsModel.isUploading();
                    // read settingsModel.isLoading()
                    settingsModelLoading = settingsModel.isLoading();
                    // read settingsModel.isError()
                    settingsModelError = settingsModel.isError();
                    // read settingsModel.isSaving()
                    settingsModelSaving = settingsModel.isSaving();
                    // read settingsModel.isEditing()
                    settingsModelEditing = settingsModel.isEditing();
                }
                // These higher bits are set only on the local copy, to record which side of each
                // condition was taken; mDirtyFlags never receives them.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (settingsModelRefreshing) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (settingsModelUploading) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (settingsModelError) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read settingsModel.refreshing ? 1.0f : 0.3f
                labelTwoAlpha = settingsModelRefreshing ? 1.0f : 0.3f;

                // read settingsModel.uploading ? 1.0f : 0.3f
                labelOneAlpha = settingsModelUploading ? 1.0f : 0.3f;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean settingsModelSavingState = null;
                if (settingsModel != null) {
                    // read settingsModel.savingState
                    settingsModelSavingState = settingsModel.getSavingState();
                }
                // Registering slot 0 to the current savingState, or to null, detaches the listener
                // from a previous model's field.
                updateRegistration(0, settingsModelSavingState);
                if (settingsModelSavingState != null) {
                    // read settingsModel.savingState.get()
                    settingsModelSavingStateGet = settingsModelSavingState.get();
                }
            }
            // 0x1a means errorState changed, the model was set or everything was invalidated; 0x1c
            // is the same for loadingState. A single flag change enters only its own block: for
            // example, 0x2 alone passes 0x1a but neither 0x19 nor 0x1c.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean settingsModelErrorState = null;
                if (settingsModel != null) {
                    // read settingsModel.errorState
                    settingsModelErrorState = settingsModel.getErrorState();
                }
                updateRegistration(1, settingsModelErrorState);
                if (settingsModelErrorState != null) {
                    // read settingsModel.errorState.get()
                    settingsModelErrorStateGet = settingsModelErrorState.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean settingsModelLoadingState = null;
                if (settingsModel != null) {
                    // read settingsModel.loadingState
                    settingsModelLoadingState = settingsModel.getLoadingState();
                }
                updateRegistration(2, settingsModelLoadingState);
                if (settingsModelLoadingState != null) {
                    // read settingsModel.loadingState.get()
                    settingsModelLoadingStateGet = settingsModelLoadingState.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // True when isError or isSubmitted is true. For example, error false and submitted
            // true gives true, which together with isSaving decides the separator below.
            errorOrSubmitted = settingsModelError ? true : settingsModelSubmitted;
            if ((dirtyFlags & 0x18L) != 0) {
                if (errorOrSubmitted) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // the switchSeparator is shown when any of the three switch rows is shown
        boolean dividerVisible = (dirtyFlags & 0x18L) != 0 ? (errorOrSubmitted ? true : settingsModelSaving) : false;

        // The listeners are attached only on a full invalidate, normally once from the
        // constructor, and not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.accountHeader.setOnClickListener(mCallback2);
            // No plain checked-change listener is set, only the inverse listener that writes the
            // switch back into the model.
            CompoundButtonBindingAdapter.setListeners(this.switch0, null, this.firstSwitchListener);
            this.textLabel0.setOnClickListener(mCallback3);
            this.textLabel1.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.switch1, null, this.secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.switch2, null, this.thirdSwitchListener);
        }
        // Each row follows one getter: the header follows isLoading; the subheader and switch0
        // follow isSaving; textLabel0 follows isEditing; textLabel1 follows isDirty; textLabel2
        // and switch1 follow isError; textValue and switch2 follow isSubmitted.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setVisible(this.accountHeader, settingsModelLoading);
            ViewBindingAdapter.setVisible(this.accountSubheader, settingsModelSaving);
            ViewBindingAdapter.setVisible(this.switch0, settingsModelSaving);
            ViewBindingAdapter.setVisible(this.switchSeparator, dividerVisible);
            // textLabel0 is enabled only while uploading and textLabel1 only while refreshing;
            // each is drawn at alpha 1.0 when enabled and 0.3 when not.
            this.textLabel0.setEnabled(settingsModelUploading);
            ViewBindingAdapter.setVisible(this.textLabel0, settingsModelEditing);
            this.textLabel1.setEnabled(settingsModelRefreshing);
            ViewBindingAdapter.setVisible(this.textLabel1, settingsModelDirty);
            ViewBindingAdapter.setVisible(this.textLabel2, settingsModelError);
            ViewBindingAdapter.setVisible(this.switch1, settingsModelError);
            ViewBindingAdapter.setVisible(this.textValue, settingsModelSubmitted);
            ViewBindingAdapter.setVisible(this.switch2, settingsModelSubmitted);
            // View.setAlpha exists only from API level 11, so builds below that skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.textLabel0.setAlpha(labelOneAlpha);
                this.textLabel1.setAlpha(labelTwoAlpha);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter's setChecked changes the switch only when the value differs, so a value
            // just written by the inverse listener does not bounce back as another change.
            CompoundButtonBindingAdapter.setChecked(this.switch0, settingsModelSavingStateGet);
        }
        // switch1 follows errorState and switch2 follows loadingState; each rebinds only on its
        // own bit, a model change or a full invalidate.
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switch1, settingsModelErrorStateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switch2, settingsModelLoadingStateGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots 0, 1 and 2 match the updateRegistration calls for savingState, errorState
                // and loadingState.
                return onFirstFlagChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onThirdFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onFirstFlagChanged(ObservableBoolean settingsModelSavingState, int fieldId) {
        // Only field id 0 marks the flag dirty. Returning true lets the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondFlagChanged(ObservableBoolean settingsModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdFlagChanged(ObservableBoolean settingsModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 174 is the id setSettingsModel also passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (174 == variableId) {
            setSettingsModel((EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsModel(EditProfileViewModel SettingsModel) {
        this.mSettingsModel = SettingsModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(174);
        // The rebind is deferred, so a model set and a flag change that arrive close together are
        // bound in one pass with their bits combined.
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int viewId, View view) {
        boolean settingsModel0 = false;
        // viewId 1 comes from textLabel1 and posts an error; 2 comes from accountHeader and posts
        // saved; 3 comes from textLabel0 and posts submitted. With no model set, a click does
        // nothing.
        if (viewId == 1) {

            EditProfileViewModel settingsModel = this.mSettingsModel;

            settingsModel0 = (settingsModel != null);
            if (settingsModel0) {


                settingsModel.postError();
            }
        } else if (viewId == 2) {

            EditProfileViewModel settingsModel = this.mSettingsModel;

            settingsModel0 = (settingsModel != null);
            if (settingsModel0) {


                settingsModel.postSaved();
            }
        } else if (viewId == 3) {

            EditProfileViewModel settingsModel = this.mSettingsModel;

            settingsModel0 = (settingsModel != null);
            if (settingsModel0) {


                settingsModel.postSubmitted();
            }
        }
    }
}
