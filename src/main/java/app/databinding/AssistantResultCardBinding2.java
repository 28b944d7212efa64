/*
 * Binds a card layout to an AssistantItem view state and forwards taps on the card to an
 * AssistantActionListener presenter. Each setter stores its object in an inherited field, sets a
 * dirty bit and requests a rebind. executeBindings then copies and clears the bits under the
 * object lock, takes the result model out of the view state, observes it at local slot 0 and
 * passes it to AssistantBindings.bindResultCard with the icon, subtitle and title views. The
 * presenter is read only when the card is clicked, so changing it alone updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;

import app.assistant.binding.AssistantActionListener;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import app.assistant.model2.AssistantItem;

public class AssistantResultCardBinding2 extends ImageTextBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // mapBindings puts the views with these ids at the slots given here. Slot 0 is the card
        // root, and slots 1 to 3 go to the superclass constructor.
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.cardImage, 1);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.channelName, 2);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.channelDescription, 3);
    }

    // dirty bits: 0x1 result model, 0x2 presenter, 0x4 view state, 0x8 click listener setup
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final View.OnClickListener clickListener;

    public AssistantResultCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root card plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public AssistantResultCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count; slot 0 is where the result model is
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Built once here and attached to the card in executeBindings when bit 0x8 is set. This
        // binding is passed as the handler whose onItemClicked receives the taps.
        clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 0x8 alone. Because 0x8 lies inside mask 0xd, the first
        // pass both attaches the click listener and binds the result card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits, which is harmless because
            // 0x8 by itself passes both masks in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x2, which no mask in executeBindings
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 35 or 48 returns false, which tells the caller this binding has no
        // such variable.
        if (35 == variableId) {
            setPresenter((AssistantActionListener) variable);
        }
        else if (48 == variableId) {
            setViewState((AssistantItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(AssistantActionListener Presenter) {
        // Bit 0x2 is outside mask 0xd, so a presenter change requests a rebind that touches no
        // view; the new presenter is read only by onItemClicked.
        this.mData = Presenter;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setViewState(AssistantItem ViewState) {
        // Nothing is registered here. The view state's result is registered for observation during
        // executeBindings instead.
        this.mViewModel = ViewState;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((AssistantResultModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChange(AssistantResultModel Model, int fieldId) {
        // Only field id 0 marks the result dirty. Notifications for any other field id return
        // false, so bindResultCard is not rerun for them.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantResultModel model = null;
        AssistantItem viewState = mViewModel;
        AssistantResultModel resultOfViewState = null;

        // 0xd covers bits 0x1, 0x4 and 0x8. Example: after only setPresenter, dirtyFlags is 0x2,
        // and 0x2 & 0xd is 0, so nothing is re-registered or rebound.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewState != null) {
                    resultOfViewState = viewState.result;
                }

                model = resultOfViewState;
                // Re-registering at slot 0 on every matching pass makes the binding observe
                // whichever result the current view state holds. A null view state passes null
                // here, which drops the previous registration.
                updateRegistration(0, model);
        }
        if ((dirtyFlags & 8L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // model is null when the view state or its result is null; bindResultCard receives it
            // unchanged.
            AssistantBindings.bindResultCard(this.cardView, model, this.iconView, this.subtitleView, this.titleView);
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        AssistantActionListener presenter = mData;
        AssistantItem viewModel = mViewModel;
        boolean presenterJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull = false;

        // The tap is ignored when either the presenter or the view state is unset. The result
        // itself is passed through even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (presenterJavaLangObjectNull) {
            if(viewModelJavaLangObjectNull) {
                presenter.accept(viewModel.result);
            }
        }
    }
}
