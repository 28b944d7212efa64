/*
 * Binds a LandingCard to a card row. The card's iconResId fills leftIcon, its chevronResId fills
 * rightIcon and its headerText fills labelText, while a separate featured flag controls whether
 * rightIcon is visible. executeBindings registers those three observables as local fields 0
 * (chevron), 1 (text) and 2 (icon). Their change notices return through onFieldChange and set one
 * bit each. A tap on the row sends the card to the presenter's onModelClick. Setters only mark
 * bits and request a rebind; executeBindings consumes the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.LandingCard;
import app.feature.ViewBindingAdapter;
import app.ui.callbacks.ClickListener;

/**
 * Data binding for a card row with a title image, a chevron image and a label text.
 */
public class ToggleImageBinding extends ImageImageTextBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 4 is filled by the view with id R.id.attribution, found by its id rather than by a
     * binding tag. The constructor casts it to a TextView for the base type.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.attribution, 4);
    }

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 chevron, 0x2 label text, 0x4 icon, 0x8 featured, 0x10 presenter, 0x20 card, 0x40
     * full refresh.
     */
    public long mDirtyFlags = -1L;

    public ToggleImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ToggleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per observable inside the card. The card itself is
        // never registered, so only changes to those three observables are noticed. The slot 4
        // view, found by id, keeps its tag.
        super(bindingComponent, root, 3, (TextView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // marks everything dirty and schedules the first binding pass
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 164, 1 or 48 returns false. The featured value is unboxed by the cast,
        // so passing null throws a NullPointerException.
        if (164 == variableId) {
            setFeatured((boolean) variable);
        } else if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) variable);
        } else if (48 == variableId) {
            setCardItem((LandingCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 holds the card's chevronResId (see executeBindings). Its handler
                // sets bit 0x1, which selects the rightIcon image.
                return onChangeIconResource((ObservableInt) object, fieldId);
            case 1:
                return onChangeLabelText((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                // Local field 2 holds iconResId; its handler sets bit 0x4, which selects the
                // leftIcon image.
                return onChangeTitleIconResource((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitleIconResource(ObservableInt TitleIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIconResource(ObservableInt IconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLabelText(ObservableField<java.lang.String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every mask used in executeBindings (0x67, 0x61, 0x62, 0x64, 0x48 and
            // 0x40). So it refreshes all views and attaches the listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public void setFeatured(boolean Featured) {
        // The featured value is kept in mIsBound. Bit 0x8 reaches only mask 0x48, so it changes
        // rightIcon visibility and nothing else.
        this.mIsBound = Featured;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    public void setPresenter(AssistantUserActionsHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // No mask in executeBindings contains 0x10; the presenter is read only when the row is
            // tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setCardItem(LandingCard CardItem) {
        // Bit 0x20 is in all three read masks. A new card therefore re-reads and re-registers all
        // three observables, replacing the observers on the old card's ones.
        this.mViewModel = CardItem;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceView, View view) {
        // A null card is still passed on when a presenter is set; without a presenter the tap is
        // ignored.
        AssistantUserActionsHandler listener = mPresenter;
        LandingCard cardItem = mViewModel;
        if (listener != null) {
            listener.onModelClick(cardItem);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock lets a change during this pass set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cardItemIconResourceGet = 0;
        java.lang.String cardItemLabelTextGet = null;
        ObservableInt cardItemIconResource = null;
        boolean featured = mIsBound;
        int cardItemChevronResourceGet = 0;
        ObservableField<java.lang.String> cardItemLabelText = null;
        LandingCard cardItem = mViewModel;
        ObservableInt cardItemChevronResource = null;
        // Example: a change notice from headerText sets 0x2, which passes 0x67 and 0x62. Only the
        // text is re-read and labelText set, while the images and visibility keep their values.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (cardItem != null) {
                    // read cardItem.chevronResource
                    cardItemChevronResource = cardItem.chevronResId;
                }
                // A null observable is registered too, which keeps local field 0 in step with the
                // current card. With no card or no chevron, the resource stays 0.
                updateRegistration(0, cardItemChevronResource);
                if (cardItemChevronResource != null) {
                    // read cardItem.chevronResource.get()
                    cardItemChevronResourceGet = cardItemChevronResource.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (cardItem != null) {
                    // read cardItem.labelText
                    cardItemLabelText = cardItem.headerText;
                }
                updateRegistration(1, cardItemLabelText);
                if (cardItemLabelText != null) {
                    // read cardItem.labelText.get()
                    cardItemLabelTextGet = cardItemLabelText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (cardItem != null) {
                    // read cardItem.iconResource
                    cardItemIconResource = cardItem.iconResId;
                }
                updateRegistration(2, cardItemIconResource);
                if (cardItemIconResource != null) {
                    // read cardItem.iconResource.get()
                    cardItemIconResourceGet = cardItemIconResource.get();
                }
            }
        }
        // When the card or its icon is missing, the resource id 0 is passed straight to
        // setImageResource.
        if ((dirtyFlags & 0x64L) != 0) {
            this.leftIcon.setImageResource(cardItemIconResourceGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.rightIcon.setImageResource(cardItemChevronResourceGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Only the featured bit and a full refresh reach this line; rightIcon visibility does
            // not depend on the card.
            ViewBindingAdapter.setVisible(this.rightIcon, featured);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setText(this.labelText, cardItemLabelTextGet);
        }
    }

}
