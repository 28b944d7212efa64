/*
 * Binds an upload card to its data model and routes its three tappable views to an
 * UploadCardListener. Each observable property has its own dirty bit: 0x1 for the whole model, 0x8
 * title, 0x10 displayed progress, 0x20 error, 0x40 repeatable, 0x80 submission state and 0x100
 * numeric progress. Bit 0x200 marks a full invalidation. executeBindings runs only the sections
 * whose masks meet the pending bits. Upload state decides which widgets show, and clicks reach
 * onItemClicked, which reads the presenter and model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import app.ui.binding.VisibilityBindings;
import app.ui.callbacks.ClickListener;
import app.meldalix.UploadCardListener;
import text.StringUtils;

public class UploadContentShortListCardBinding extends AbstractShortListBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * These views are held here because the superclass constructor takes only the icon.
     */
    public final FrameLayout mRootLayout;
    public final AppCompatImageButton mCancelButton;
    public final TextView titleText;
    public final AppCompatTextView mDescriptionView;
    public final LinearLayout mActionsLayout;
    public final AppCompatTextView mRetryButton;
    public final RelativeLayout mProgressLayout;
    public final CircleProgressbar mCircularProgress;
    public final View mDividerView;
    public final ProgressBar mSpinnerProgress;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public UploadContentShortListCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public UploadContentShortListCardBinding(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // One observable slot is tracked for the model; slot 1 is the icon, and slots 0 and 2 to
        // 10 are assigned below.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);

        this.icon.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCancelButton = (AppCompatImageButton) bindings[10];
        this.mCancelButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.mDescriptionView = (AppCompatTextView) bindings[3];
        this.mDescriptionView.setTag(null);
        this.mActionsLayout = (LinearLayout) bindings[4];
        this.mActionsLayout.setTag(null);
        this.mRetryButton = (AppCompatTextView) bindings[5];
        this.mRetryButton.setTag(null);
        this.mProgressLayout = (RelativeLayout) bindings[6];
        this.mProgressLayout.setTag(null);
        this.mCircularProgress = (CircleProgressbar) bindings[7];
        this.mCircularProgress.setTag(null);
        this.mDividerView = (View) bindings[8];
        this.mDividerView.setTag(null);
        this.mSpinnerProgress = (ProgressBar) bindings[9];
        this.mSpinnerProgress.setTag(null);
        setRootTag(root);

        // Source ids 1, 2 and 3 select the retry, cancel and remove calls in onItemClicked.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final UploadContentShortListCardDataModel model = this.model;
        String titleTextValue = null;
        String modelGetDisplayedProgress = null;
        float modelProgress = 0.0f;
        boolean modelIsRepeatable = false;
        AppConstants.UploadStep modelSubmissionState = null;
        boolean modelIsError = false;
        boolean modelNotError = false;
        boolean progressLayoutVisible = false;
        boolean spinnerProgressVisible = false;
        String modelTitle = null;
        boolean modelTitleNotEmpty = false;

        // 0x3f9 is the union of the tested bits; 0x4 (handler) is outside it, so setHandler alone
        // changes no view.
        if ((dirtyFlags & 0x3f9L) != 0) {

            if (((dirtyFlags & 0x209L) != 0)) {
                if (model != null) {

                    modelTitle = model.getTitle();
                }

                modelTitleNotEmpty = StringUtils.isNotEmpty(modelTitle);
                if ((dirtyFlags & 0x209L) != 0) {
                    if (modelTitleNotEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // For example, a title "Clip" is shown as is, while an empty title falls back to
                // the no_description string.
                titleTextValue = modelTitleNotEmpty ? modelTitle : titleText.getResources().getString(R.string.no_description);
            }
            if (((dirtyFlags & 0x211L) != 0)) {
                if (model != null) {

                    modelGetDisplayedProgress = model.getDisplayedProgress();
                }
            }
            if (((dirtyFlags & 0x241L) != 0)) {
                if (model != null) {

                    modelIsRepeatable = model.isRepeatable();
                }
            }
            if (((dirtyFlags & 0x2a1L) != 0)) {
                if (model != null) {

                    modelSubmissionState = model.getSubmissionState();
                    modelIsError = model.isError();
                }

                // With isError true, both progress widgets are hidden whatever the state. With no
                // model, state is null and isError is false, so the spinner shows.
                modelNotError = !modelIsError;
                // The circular progress shows while a video uploads, the spinner for every other step.
                progressLayoutVisible = modelNotError & (AppConstants.UploadStep.UPLOADING_VIDEO == modelSubmissionState);
                spinnerProgressVisible = modelNotError & (AppConstants.UploadStep.UPLOADING_VIDEO != modelSubmissionState);
            }
            if (((dirtyFlags & 0x301L) != 0)) {
                if (model != null) {

                    // Bit 0x100 re-reads the numeric progress; with no model it stays 0.0f.
                    modelProgress = model.getProgress();
                }
            }
        }
        // 0x200 comes only from invalidateAll, so click listeners are attached once per full
        // invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mCancelButton.setOnClickListener(mCallback3);
            this.mRetryButton.setOnClickListener(mCallback1);
            this.mDividerView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            BindingAdapters.setText(this.titleText, titleTextValue);
        }
        // The preview image is refreshed on a new model or a full invalidation, not on single
        // property changes.
        if ((dirtyFlags & 0x201L) != 0) {

            UploadContentShortListCardDataModel.uploadingContentPreviewImage(this.icon, model);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            BindingAdapters.setText(this.mDescriptionView, modelGetDisplayedProgress);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            VisibilityBindings.setVisible(this.mRetryButton, modelIsRepeatable);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {

            VisibilityBindings.setVisible(this.mProgressLayout, progressLayoutVisible);
            VisibilityBindings.setVisible(this.mSpinnerProgress, spinnerProgressVisible);
        }
        // The error flags used here are computed under 0x2a1, whose bits include every bit of
        // 0x221, so they are current whenever this runs. An error shows the cancel button and the
        // actions row and hides the description.
        if ((dirtyFlags & 0x221L) != 0) {

            VisibilityBindings.setVisible(this.mCancelButton, modelIsError);
            VisibilityBindings.setVisible(this.mDescriptionView, modelNotError);
            VisibilityBindings.setVisible(this.mActionsLayout, modelIsError);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mCircularProgress.setProgress(modelProgress);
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
            // Assigns 0x200; every model-driven mask includes it, so all views are rewritten on
            // the next pass.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((UploadContentShortListCardDataModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(UploadContentShortListCardDataModel Model, int fieldId) {
        // Field id 0 (all properties) shares bit 0x1 with a new model. Ids 181, 60, 68, 151, 173
        // and 141 set bits 0x8 through 0x100, in the order listed in the overview.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 131, 27 and 48 go to setIndex, setHandler and setModel; any other id
        // returns false.
        if (131 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (27 == variableId) {
            setHandler((UploadCardListener) variable);
        } else if (48 == variableId) {
            setModel((UploadContentShortListCardDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Source 1 calls onRetryUploadingClick, 2 onCancelUploadingClick and 3
        // onRemoveFromUplodingListClick. Each passes the clicked view and the current model, which
        // may be null; with no presenter, nothing happens.
        switch (sourceId) {
            case 1: {
                final UploadCardListener Presenter = this.presenter;
                final UploadContentShortListCardDataModel model = this.model;
                final boolean Presenter1 = Presenter != null;
                final boolean PresenterNotNull = Presenter1;

                if (PresenterNotNull) {
                    Presenter.onRetryUploadingClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                final UploadCardListener Presenter2 = this.presenter;
                final UploadContentShortListCardDataModel model1 = this.model;
                final boolean Presenter3 = Presenter2 != null;
                final boolean PresenterNotNull1 = Presenter3;

                if (PresenterNotNull1) {
                    Presenter2.onCancelUploadingClick(callbackArg_0, model1);
                }
                break;
            }
            case 3: {
                final UploadCardListener Presenter4 = this.presenter;
                final UploadContentShortListCardDataModel model2 = this.model;
                final boolean Presenter5 = Presenter4 != null;
                final boolean PresenterNotNull2 = Presenter5;

                if (PresenterNotNull2) {
                    Presenter4.onRemoveFromUplodingListClick(callbackArg_0, model2);
                }
                break;
            }
        }
    }

    public void setHandler(UploadCardListener presenter) {

        // The presenter is not registered for change reports; onItemClicked reads this field
        // directly when a click arrives.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setModel(UploadContentShortListCardDataModel model) {
        // Registers the model in slot 0, so its property changes reach onChangeModel.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setIndex(int index) {}
}
