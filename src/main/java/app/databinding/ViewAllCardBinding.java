/*
 * Binds a clickable view-all card. The root card carries a click callback, and the image shows an
 * arrow icon chosen from the current AssistantItem. setItemModel and setListener store their
 * values in the fields inherited from ImageCardBaseBinding. executeBindings reads only the model,
 * while the listener is read when the card is clicked. A click with both a listener and a model
 * set passes the model's result to the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import com.weldatra.cgdb.android.googleplay.R;
import app.assistant.model2.AssistantItem;

public class ViewAllCardBinding extends ImageCardBaseBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // viewall is looked up by id into slot 2. The image in slot 1 and the root card in slot 0
        // are found by their binding tags.
        sViewsWithIds.put(R.id.viewall, 2);
    }
    /**
     * Bit meanings: 0x1 is the listener set, 0x2 the model set and 0x4 a full invalidation. The
     * constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    // variables
    public final android.view.View.OnClickListener mCallback1;

    public ViewAllCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewAllCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because neither variable is observed for property changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // invalidateAll runs after mCallback1 is created, so the first bind attaches a non-null
        // click callback to the root card.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 35 sets the listener and id 48 sets the model; any other id returns false.
        if (35 == variableId) {
            setListener((AssistantActionListener) variable);
        } else {
            if (48 != variableId) {
                return false;
            }
            setItemModel((AssistantItem) variable);
        }
        return true;
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field-change event causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantItem model = mModel;

        // The click callback is attached only on a full invalidation, such as the first bind. It
        // never needs rebinding afterwards because mCallback1 is final.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0x6 reruns the arrow icon for a new model (0x2) or for a full invalidation. Setting only
        // the listener (0x1) leaves the views alone, since the listener is read at click time.
        if ((dirtyFlags & 0x6L) != 0) {

            AssistantBindings.setArrowIcon(this.image, model);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(final int position, final View view) {
        // localize variables for thread safety
        // listener
        AssistantActionListener listener = mListener;
        // model
        AssistantItem model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener receives model.result only when both the listener and the model are set. A
        // click with either one missing does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            if (model != null)
                listener.accept(model.result);
        }
    }
    /**
     * There is no updateRegistration call here: the listener is not observed, only stored for
     * onItemClicked.
     */
    public void setListener(AssistantActionListener Listener) {
    	this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Setting 0x2 makes the next bind rerun setArrowIcon. The new model is also the one whose
     * result later clicks pass to the listener.
     */
    public void setItemModel(AssistantItem ItemModel) {
    	this.mModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
