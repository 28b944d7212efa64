/*
 * Binds a header section to an AuthFlowModel. Static AuthFlowModel apply methods style the button,
 * image, background, pill layout and text colours, while the model's title and description fill
 * two text views. The model is observed in slot 0, so a whole-model change restyles everything,
 * while a title-only or description-only change resets just that text. The action button's only
 * listener calls onItemClicked, which presses the model's guest button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.auth.ui.AuthFlowModel;
import app.ui.callbacks.ClickListener;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

public class ItemHeaderBinding extends SectionStateBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title id comes from the Glide library's resource class; together with the root
        // container id it fills slots 6 and 7 of the eight-slot bindings array.
        sViewsWithIds.put(com.bumptech.glide.R.id.title, 6);
        sViewsWithIds.put(R.id.root_container, 7);
    }
    /**
     * Bits: 0x1 means the model was replaced or fully changed, 0x2 the title changed (field 181),
     * 0x4 the description changed (field 50), and 0x8 is a full refresh.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleView;
    public final View.OnClickListener clickListener;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ImageView) bindings[1]
            , (SCMultiStateView) bindings[0]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        // titleView at slot 3 is held here, while titleText at slot 4 is passed to the parent;
        // both get the model's text colour.
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.stateView.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setSectionViewModel((AuthFlowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionViewModel(AuthFlowModel sectionViewModel) {
        // Observes the new model in slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, sectionViewModel);
        this.mSectionViewModel = sectionViewModel;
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
                return onChangeSectionViewModel((AuthFlowModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSectionViewModel(AuthFlowModel sectionViewModel, int fieldId) {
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
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sectionViewModelSectionTitle = null;
        AuthFlowModel viewModel = mSectionViewModel;
        String sectionViewModelSectionDescription = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb = 0x8 | 0x2 | 0x1 and 0xd = 0x8 | 0x4 | 0x1, so a title change does not
                // reread the description and vice versa; a null model leaves both strings null.
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.sectionTitle
                    sectionViewModelSectionTitle = viewModel.getTitle();
                }
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.sectionDescription
                    sectionViewModelSectionDescription = viewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // These calls run only on a new model or a full refresh, and they receive the model
            // even when it is null.
            AuthFlowModel.applyGuestButton(this.actionButton, viewModel);
            AuthFlowModel.applyImage(this.imageView, viewModel);
            AuthFlowModel.applyTextColor(this.titleView, viewModel);
            AuthFlowModel.applyBackground(this.stateView, viewModel);
            AuthFlowModel.applyPills(this.contentLayout, viewModel);
            AuthFlowModel.applyTextColor(this.titleText, viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is final, so it is attached once per full refresh.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, sectionViewModelSectionTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, sectionViewModelSectionDescription);
        }
    }

    /**
     * The source id is ignored because only one listener, id 1, exists; a tap with no model does
     * nothing.
     */
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AuthFlowModel viewModel = mSectionViewModel;

        if (viewModel != null) {
            viewModel.onButtonPressed(viewModel.guestButton);
        }
    }
}
