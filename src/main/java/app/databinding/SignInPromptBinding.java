/*
 * Concrete binding for a sign-in prompt screen driven by a DeviceMiriFenModel. setScreenViewModel
 * registers the model in observable slot 0 and marks bit 0x1, onChangeViewState adds 0x1 for field
 * 0 and 0x2 for field 115, and invalidateAll sets 0x4. On full rebinds, executeBindings reads
 * program names from the CacheManager singleton and the login type from SessionStore. It applies
 * model-driven styling and the secondary button text according to which bits are set. Clicks on
 * both buttons go through onItemClicked to whatever model is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.auth.ui.AuthFlowModel;
import app.ui.callbacks.ClickListener;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;
import com.weldatra.advodroid.model.Program;
import mirifen.DeviceMiriFenModel;
import app.core.SessionStore;
import text.StringUtils;

public class SignInPromptBinding extends ScreenBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // These four views have ids but no binding tags, so mapBindings places them in slots 7 to
        // 10; slots 0 to 6 hold the tagged views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.google.android.material.R.id.container, 7);
        sViewsWithIds.put(com.google.android.material.R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.root_container, 10);
    }

    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public SignInPromptBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the total slot count: seven tagged views plus four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public SignInPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives the slots out of numeric order, starting with slot 6,
        // and the id-only slots 7 to 10 are mixed in among the tagged views.
        super(bindingComponent, root, 1, (Button) bindings[6], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (ImageView) bindings[2], (Button) bindings[3], (SCMultiStateView) bindings[1], (FrameLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[5]);
        this.primaryButton.setTag(null);
        this.coordinator.setTag(null);
        this.headerImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.stateView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners: source 1 is the secondary button, source 2 the primary button
        mCallback1 = new ClickListener(this, 1);
        // Both listeners exist before invalidateAll, so they are already set when a binding pass
        // attaches them in the 0x4 block.
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Together with 0x1 (model) and 0x2 (field 115), this 0x4 bit makes up the 0x7 mask
            // that covers every state bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setScreenViewModel((DeviceMiriFenModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreenViewModel(DeviceMiriFenModel viewState) {
        // Registering in slot 0 routes the model's property changes to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewState);
        this.mScreenViewModel = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 48 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((DeviceMiriFenModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(DeviceMiriFenModel viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewStateMessage = null;
        String programOrgName = null;
        String programName = null;
        DeviceMiriFenModel viewState = mScreenViewModel;

        // viewStateMessage stays null when there is no model, and the secondary button text is
        // then passed null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewState != null) {
                    viewStateMessage = viewState.getMessage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // CacheManager.instance may be null; in that case both program names stay null and
                // the title and subtitle are passed null.
                CacheManager cacheManager = CacheManager.instance;
                // flags 0x8 / 0x10 record the login type
                dirtyFlags |= StringUtils.isEqual(SessionStore.getLoginType(), "sso") ? 0x10L : 0x8L;
                Program program = null;
                if (cacheManager != null) {
                    program = cacheManager.getProgramDataCacheManager().getProgram();
                }
                if (program != null) {
                    programOrgName = program.getOrgName();
                    programName = program.getProgramName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                String primaryButtonText;
                // A login type of "sso" selects R.string.sign_in; any other type selects
                // R.string.login_with_other_account.
                if (StringUtils.isEqual(SessionStore.getLoginType(), "sso")) {
                        primaryButtonText = this.primaryButton.getResources().getString(R.string.sign_in);
                }
                else {
                        primaryButtonText = this.primaryButton.getResources().getString(R.string.login_with_other_account);
                }
                BindingAdapters.setText(this.primaryButton, primaryButtonText);
                this.primaryButton.setOnClickListener(mCallback2);
                // The header image is passed null, and both click listeners are attached only in
                // this 0x4 block, so they are set on full rebinds and not on model changes.
                AuthFlowModel.applyImage(this.headerImage, null);
                this.secondaryButton.setOnClickListener(mCallback1);
                BindingAdapters.setText(this.titleText, programName);
                BindingAdapters.setText(this.subtitleText, programOrgName);
        }
        // Styling needs 0x1 or 0x4. Example: with flags 0x2, 0x2 & 0x5 = 0, so styles are skipped,
        // while 0x2 & 0x7 = 0x2 still updates the message.
        if ((dirtyFlags & 0x5L) != 0) {

                DeviceMiriFenModel.bindPrimaryButton(this.primaryButton, viewState);

                DeviceMiriFenModel.applyBackground(this.primaryButton, viewState);
                DeviceMiriFenModel.applyBackground(this.secondaryButton, viewState);

                DeviceMiriFenModel.applyGuestButton(this.secondaryButton, viewState);
                DeviceMiriFenModel.bindStateView(this.stateView, viewState);

                DeviceMiriFenModel.applyTextColor(this.titleText, viewState);
                DeviceMiriFenModel.applyTextStyle(this.titleText, viewState);

                DeviceMiriFenModel.applyTextColor(this.subtitleText, viewState);
                DeviceMiriFenModel.applyTextStyle(this.subtitleText, viewState);
        }
        if (((dirtyFlags & 0x7L) != 0)) {

                BindingAdapters.setText(this.secondaryButton, viewStateMessage);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DeviceMiriFenModel viewState = mScreenViewModel;
                if (viewState != null) {
                    // The continue handler receives the secondary button itself, while the primary
                    // handler below receives the clicked view passed in by the listener.
                    viewState.onContinueClick(this.secondaryButton);
                }
                break;
            }
            case 2: {
                DeviceMiriFenModel viewState = mScreenViewModel;
                if (viewState != null) {
                    viewState.onLoginWithSameAccountClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
