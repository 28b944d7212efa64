/*
 * Binds an AssistantItem and an AssistantActionListener to a card.
 * AssistantBindings.bindResultCard fills the card, image, title and subtitle from the item's
 * result, and a click on the card hands that result to the listener. setItem and setPresenter
 * store their value, set a dirty bit and request a rebind. executeBindings reads and clears the
 * bits under the lock and registers the current result as observed local field 0, so a change that
 * the result reports comes back through onFieldChange as bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.binding.AssistantActionListener;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import app.assistant.model2.AssistantItem;

public class AssistantResultCardBinding extends TextImageTextBaseBinding implements ClickListener.ClickHandler {

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps cardImage to slot 1, cardText to slot 2 and cardDescription to slot 3 of the
        // bindings array; the card root is slot 0.
        sViewsWithIds.put(R.id.cardImage, 1);
        sViewsWithIds.put(R.id.cardText, 2);
        sViewsWithIds.put(R.id.cardDescription, 3);
    }

    // views.
    @NonNull
    public final CardView cardView;

    // dirty mask.
    public long dirtyFlags = ~0L;

    // Listeners.
    @NonNull
    public final View.OnClickListener clickListener;

    public AssistantResultCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 4 is the slot count: the root card plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        AssistantResultModel modelResult = null;
        long dirty;
        // Read and reset the dirty flags.
        //noinspection SynchronizeOnThis
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        AssistantItem model = this.mItemModel;
        // Mask 0xd covers the result-change bit 0x1, the item bit 0x4 and the full bit 0x8; only a
        // presenter change (0x2) skips it. For example, setItem leaves dirty at 0x4, 0x4 & 0xd is
        // 0x4, and the result is read again.
        if ((dirty & 0xdL) != 0) {

                if (model != null) {
                    // With a null item, modelResult stays null and registering null stops
                    // observing any earlier result.
                    modelResult = model.result;
                }
                // observe the result for changes
                updateRegistration(0, modelResult);
        }
        // Execute views.
        if ((dirty & 0x8L) != 0) {
            // Attached only on a full invalidation; the listener reads the presenter and item when
            // the card is clicked.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirty & 0xdL) != 0) {
            // Receives a null result when no item is set.
            AssistantBindings.bindResultCard(this.cardView, modelResult, this.image,
                    this.titleText, this.subtitleText);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops other pending bits; 0x8 alone passes both the 0xd and the 0x8
            // checks.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered result, is handled; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel((AssistantResultModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean flag = true;
        // Ids other than 35 and 48 return false and the value is ignored.
        if (35 == variableId) {
            setPresenter(((AssistantActionListener) variable));
        }
        else if (48 == variableId) {
            setItem(((AssistantItem) variable));
        }
        else {
            flag = false;
        }
        return flag;
    }

    // Click callback for the card.
    @Override
    public final void onItemClicked(int view, @NonNull View parent) {
        // Presenter and item are read when the click happens, not when the views were bound.
        AssistantActionListener presenter0 = this.mListener;
        // check if listener attached.
        AssistantActionListener listener0 = presenter0;
        boolean booleanListener00 = listener0 != null;
        AssistantItem item0 = this.mItemModel;
        // check if item attached.
        boolean booleanItem0 = item0 != null;
        // A click does nothing unless both a presenter and an item are set; item0.result may still
        // be null and is passed on as it is.
        if(booleanListener00 && booleanItem0) {
            listener0.accept(item0.result);
        }
    }

    public final boolean onChangeModel(AssistantResultModel Model, int fieldId) {
        // Only field id 0, a whole-object change of the result, sets bit 0x1 and returns true; any
        // other property id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public void setPresenter(@Nullable AssistantActionListener Presenter) {
        this.mListener = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings; the presenter is read only in
            // onItemClicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setItem(@Nullable AssistantItem Item) {
        // The item itself is not registered for observation; only its result is registered, during
        // executeBindings.
        this.mItemModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public AssistantResultCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                      @NonNull Object[] bindings) {
        // The base class receives the views from slots 3, 1 and 2, in that order.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs last, so the first pass with bit 0x8 finds the card, its click listener and the
        // base views all assigned.
        invalidateAll();
    }
}
