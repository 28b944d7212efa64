/*
 * Binds one assistant result card. It copies the item result's title, description and data table
 * into the views, tints the card content from the item's message, and sends card clicks to the
 * action listener with the item's result. Setters and observed-change callbacks set bits in
 * dirtyFlags and request a rebind, and executeBindings then takes and clears those bits under the
 * lock and updates only the views whose mask matches. The result object is registered as observed
 * local field 0, so its property changes arrive through onFieldChange and onChangeModel. The
 * constructor maps the views, creates the click listener and ends with invalidateAll, so the first
 * pass applies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantActionListener;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import app.assistant.model2.AssistantItem;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;

import java.util.List;

public class AssistantResultItemBinding extends AssistantResultBinding implements ClickListener.ClickHandler {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to handle; it
     * finds all five views through their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    // Pending-rebind bits; -1 until the first invalidateAll()
    public long dirtyFlags = -1L;

    // views
    public final CardView card;

    public final ConstraintLayout cardContent;

    // listeners
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 is result fieldId 0, 0x2 listener set, 0x4 model set, 0x8 result property 49, and
     * 0x10 invalidateAll. Mask 0x1d is 0x1|0x4|0x8|0x10, 0x15 is 0x1|0x4|0x10 and 0x14 is
     * 0x4|0x10. A lone setListener (0x2) therefore matches no mask and updates no view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a bit set by a setter while this pass runs survives
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssistantItem model = this.model;
        java.lang.String modelResultDescription = null;
        java.lang.String modelCard = null;
        java.lang.String modelResultTitle = null;
        List modelResultDataTable = null;
        AssistantResultModel modelResult = null;

        if ((dirtyFlags & 0x1dL) != 0) {

                if (model != null) {
                    // read model.message
                    modelCard = model.message;
                }
                if (model != null) {
                    // read model.result
                    modelResult = model.result;
                }
                // Re-registered on every pass, so replacing the model moves change tracking to the
                // new result object; its callbacks come back through onFieldChange case 0.
                updateRegistration(0, modelResult);


                // Property 49 alone (0x8) does not reread title and description: 0x8 & 0x15 is 0,
                // so only the data table below is refreshed.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (modelResult != null) {
                        // read model.result.description
                        modelResultDescription = modelResult.getDescription();
                        // read model.result.title
                        modelResultTitle = modelResult.getTitle();
                    }
                }
                if (modelResult != null) {
                    // read model.result.dataTable
                    modelResultDataTable = modelResult.dataTable;
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setText(this.description, modelResultDescription);
            BindingAdapters.setText(this.title, modelResultTitle);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Receives null for the list when either the model or its result is null.
            AssistantBindings.bindDataTable(this.tableContainer, modelResultDataTable, true);
        }
        // Attached only on a full invalidate (0x10), which the constructor triggers once.
        // onItemClicked reads listener and model at click time, so later setters do not need to
        // reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        // The fill colour depends only on model.message, so it reruns for a new model or a full
        // invalidate, not for result changes.
        if ((dirtyFlags & 0x14L) != 0) {
            AssistantBindings.setOuterFillColor(this.cardContent, modelCard);
        }
    }

    /**
     * Reads listener and model at the moment of the click. Nothing is sent if either is null, and
     * a model whose result is null passes null to accept.
     */
    @Override
    public final void onItemClicked(int callbackArg0,  android.view.View callbackArg_1) {
        AssistantItem model = this.model;

        AssistantActionListener listener = this.listener;


        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {




            if (model != null) {
                listener.accept(model.result);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, replacing the initial -1 with 0x10. Every mask in executeBindings
     * includes 0x10, so the next pass updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Variable id 35 goes to setListener and 48 to setModel; any other id returns false. An object
     * of the wrong type for 35 or 48 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setListener((AssistantActionListener) variable);
        }
        else if (48 == variableId) {
            setModel((AssistantItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 and notifies property 35; the requested rebind touches no view, since no mask
     * contains 0x2.
     */
    public void setListener(AssistantActionListener listener) {
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in every mask except 0x10, so a new model refreshes text, table and fill colour
     * but does not reattach the click listener.
     */
    public void setModel(AssistantItem model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Handles changes on the observed result: fieldId 0 sets 0x1 and property 49 sets 0x8.
     * Returning true asks the framework for a rebind; any other property returns false and is
     * ignored.
     */
    public final boolean onChangeModel(AssistantResultModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only local field 0, the result registered in executeBindings, is observed, matching the
     * field count 1 given to the superclass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AssistantResultModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps five views from the root: slot 0 card, 1 card content, 2 title, 3 description, 4 table
     * container, in the order the second constructor reads them.
     */
    public AssistantResultItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        // Clears the binding tags on each view now that it has been located.
        this.description.setTag(null);
        this.title.setTag(null);
        this.tableContainer.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.cardContent = (ConstraintLayout) bindings[1];
        this.cardContent.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Runs after every field, including clickListener, is assigned, and schedules the first
        // full bind.
        invalidateAll();
    }

}
