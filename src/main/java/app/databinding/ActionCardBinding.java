/*
 * Binds one observable ActionModel to a card layout made of a title, a message, an action label
 * and a button text, plus two icons. Each text is shown only when it is non-empty, and one icon
 * can be hidden by the model. setModel registers the model for change callbacks, and onFieldChange
 * turns each property change into one bit of mDirtyFlags. executeBindings later reads those bits
 * and refreshes only the views whose inputs changed. Two click listeners are created in the
 * constructor and attached on the first full bind; both forward to the model's onClick with the
 * view that was tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import app.guest.ActionModel;
import text.StringUtils;

public class ActionCardBinding extends MultiStateEmptyViewBinding implements ClickListener.ClickHandler {


    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null because no views are mapped by resource id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just the
     * 0x40 full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;
    /**
     * Reports id 2 to onItemClicked, which forwards the click to the model together with
     * actionButton.
     */
    public final View.OnClickListener firstClickListener;
    /**
     * Reports id 1 to onItemClicked, which forwards the click to the model together with
     * messageText.
     */
    public final View.OnClickListener secondClickListener;

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 7 view slots, and the other constructor reads slots 0 to 6
        // from it by index.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one setModel registers the model
        // in.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5]);
        // The binding tags placed on the views for mapBindings are cleared once the views have
        // been found.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionIcon = (ImageView) bindings[1];
        this.actionIcon.setTag(null);
        this.actionLabel = (TextView) bindings[4];
        this.actionLabel.setTag(null);
        this.messageText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings sets every view and attaches the click
        // listeners.
        invalidateAll();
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
            // This assigns instead of ORing because every mask tested in executeBindings includes
            // 0x40, so any other bit would add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and it holds the model that setModel registers.
        switch (localFieldId) {
            case 0:
                return onActionModelChanged((ActionModel) object, fieldId);
        }
        return false;
    }

    public final boolean onActionModelChanged(ActionModel ActionModelIut, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, which all the text, icon and
        // visibility masks include. Each other known id sets one bit that executeBindings tests
        // for a single view group; for example, 132 sets 0x4, which only the title mask 0x45
        // reads. Unknown ids return false, so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 88: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 132: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 157: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 142: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 48 is accepted; returning false tells the caller that this binding has
        // no such variable.
        if (48 == variableId) {
            setModel((ActionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ActionModel Model) {
        // Re-registers slot 0 first, so change callbacks stop coming from the previous model and
        // start coming from this one.
        updateRegistration(0, Model);

        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 48 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionModel model = mModel;
        String modelButtonText = null;
        String modelMessage = null;
        String modelActionLabel = null;
        String modelTitle = null;
        int iconVisibility = 0;
        int messageVisibility = 0;
        int actionLabelVisibility = 0;
        int titleVisibility = 0;
        int buttonVisibility = 0;

        // 0x7f is all six input bits plus the full-rebind bit. Each inner mask is one input bit
        // ORed with 0x1 (model replaced) and 0x40 (full rebind). For example, a title change alone
        // gives 0x4, so only the 0x45 block runs and only titleText is updated below.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null model the getter is skipped and the string stays null before the
            // emptiness check.
            if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    modelMessage = model.getMessage();
                }
                boolean hasMessage = StringUtils.isNotEmpty(modelMessage);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (hasMessage) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                messageVisibility = hasMessage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (model != null) {
                    modelActionLabel = model.getActionLabel();
                }
                boolean hasActionLabel = StringUtils.isNotEmpty(modelActionLabel);
                if ((dirtyFlags & 0x49L) != 0) {
                    if (hasActionLabel) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                actionLabelVisibility = hasActionLabel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (model != null) {
                    modelTitle = model.getTitle();
                }
                boolean hasTitle = StringUtils.isNotEmpty(modelTitle);
                if ((dirtyFlags & 0x45L) != 0) {
                    if (hasTitle) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    modelButtonText = model.getButtonText();
                }
                boolean hasButtonText = StringUtils.isNotEmpty(modelButtonText);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (hasButtonText) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                buttonVisibility = hasButtonText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x43L) != 0) {

                boolean modelIconHidden = false;
                if (model != null) {
                    modelIconHidden = model.isIconHidden();
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (modelIconHidden) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // iconVisibility keeps its initial 0, which equals View.VISIBLE, unless the model
                // asks for the icon to be hidden; a null model therefore leaves the icon visible.
                if (modelIconHidden) {
                    iconVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setText(this.actionButton, modelButtonText);
            this.actionButton.setVisibility(buttonVisibility);
        }
        // The listeners are attached only on a full rebind, which the constructor triggers,
        // because they never change afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(firstClickListener);
            this.messageText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.icon.setVisibility(iconVisibility);
        }
        // Icon images are reloaded only when the model is replaced or everything is invalidated; a
        // change to the icon-hidden input alone only updates visibility through the 0x43 block.
        if ((dirtyFlags & 0x41L) != 0) {

            ActionModel.bindIcon(this.icon, model);
            ActionModel.bindIcon(this.actionIcon, model);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            BindingAdapters.setText(this.titleText, modelTitle);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            BindingAdapters.setText(this.actionLabel, modelActionLabel);
            this.actionLabel.setVisibility(actionLabelVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            BindingAdapters.setText(this.messageText, modelMessage);
            this.messageText.setVisibility(messageVisibility);
        }
    }

    @Override
    public final void onItemClicked(int id, View sender) {
        // The id tells which listener fired: 1 comes from messageText and 2 from actionButton.
        switch (id) {
            case 1: {
                ActionModel model = mModel;
                // Clicks that arrive before a model is set are ignored.
                if (model != null) {
                    model.onClick(messageText, model);
                }
                break;
            }
            case 2: {
                ActionModel model = mModel;
                if (model != null) {
                    model.onClick(actionButton, model);
                }
                break;
            }
        }
    }

    /* flag mapping
    flag 0 (0x1L): model
    flag 1 (0x2L): model icon hidden
    flag 2 (0x4L): model title
    flag 3 (0x8L): model action label
    flag 4 (0x10L): model message
    flag 5 (0x20L): model button text
    flag 6 (0x40L): invalidate all
    flag mapping end*/
    public final ImageView actionIcon;
    public final TextView actionLabel;

}
