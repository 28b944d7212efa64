/*
 * Binds a promo card layout to a ServicesIntroCard: title, header image and icon come from plain
 * fields of the card, while the subtitle follows the card's observable headerText. Setting the
 * card marks bit 0x2, a change inside headerText marks 0x1 through the registration at local field
 * id 0, and invalidateAll marks 0x4. executeBindings takes and clears these bits and updates only
 * the views whose mask they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.assistant.binding.AssistantBindings;
import app.assistant.model.ServicesIntroCard;
import app.feature.ViewBindingAdapter;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.imageloading.ImageCategory;

public class PromoBannerBinding extends AbstractAspectImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;

    public PromoBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PromoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (AspectRatioImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.title.setTag(null);
        this.image.setTag(null);
        this.icon.setTag(null);
        // The root container is bindings[0] and is kept here because the superclass constructor
        // call does not receive it.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setViewModel((ServicesIntroCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ServicesIntroCard ViewModel) {
        // Only the reference and bit 0x2 change here; observation of headerText moves in
        // executeBindings, not in this setter.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataField((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the field's whole value, marks bit 0x1; any other id returns
     * false.
     */
    public final boolean onChangeDataField(ObservableField<?> DataField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String cardTitle = null;
        String actionText;
        Object dataFieldGet;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServicesIntroCard viewModel = this.viewModel;
        // 0x7 covers all three bits, so the subtitle path runs on any change.
        long dataGetVal = (dirtyFlags & 0x7L);
        if (dataGetVal != 0) {
            ObservableField<?> dataField = viewModel != null ? viewModel.headerText : null;
            // Registering on each pass moves the observation to the current card's headerText, so
            // a replaced card stops feeding changes from its old field.
            updateRegistration(0, dataField);

            if (dataField != null) {
                dataFieldGet = dataField.get();
            } else {
                dataFieldGet = null;
            }

            // Title and action text are plain fields, read only on card replacement or full
            // invalidation; a headerText-only change (bit 0x1) leaves title, image and icon
            // untouched and updates just the subtitle.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                actionText = viewModel.actionText;
                cardTitle = viewModel.title;
            } else {
                actionText = null;
            }
        } else {
            actionText = null;
            dataFieldGet = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, cardTitle);
            AssistantBindings.bindHeaderImage(this.image, viewModel);
            ViewBindingAdapter.loadRoundedImage(this.icon, actionText, 10.0f, ImageCategory.ALL);
        }
        if (dataGetVal != 0) {
            TextViewBindingAdapter.setText(this.subtitle, (CharSequence) dataFieldGet);
        }
    }
}
