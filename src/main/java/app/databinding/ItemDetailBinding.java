/*
 * Binds an assistant action card layout to an ActionCard item and an AssistantUserActionsHandler.
 * The item's text and image fields fill the card's views, and its bot-info layout, when present,
 * fills the header through AssistantBindings.bindItems. Setters and list changes set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots the bits, recomputes only what they
 * cover and writes the matching views. The item's bot-info item list, not the item itself, is
 * observed in slot 0, so adding or removing items rebinds the header. Three click listeners share
 * onItemClicked, which forwards taps to the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import com.weldatra.advodroid.imageloading.ImageCategory;
import com.weldatra.cgdb.android.googleplay.R;
import app.feature.ViewBindingAdapter;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ActionCard;
import app.assistant.model.CardData;

public class ItemDetailBinding extends ProfileCardBinding2 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views take slots 10 to 12 of the thirteen-slot bindings array and are found
        // by id.
        sViewsWithIds.put(R.id.bottom_barrier, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
        sViewsWithIds.put(R.id.bt_icon, 12);
    }
    /**
     * Stored bits: 0x1 means the bot-info item list changed, 0x2 the item was replaced, 0x4 the
     * handler was replaced, and 0x8 is a full refresh. 0x10 and 0x20 are used only on the local
     * copy in executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout container;
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener descriptionClickListener;
    public final View.OnClickListener containerClickListener;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (Barrier) bindings[10]
            , (View) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.headerLayout.setTag(null);
        this.nameText.setTag(null);
        this.statsLayout.setTag(null);
        this.followersText.setTag(null);
        this.followingText.setTag(null);
        this.cardLayout.setTag(null);
        this.verifiedIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        titleClickListener = new ClickListener(this, 2);
        // Source ids are 1 for the container, 2 for the card layout and 3 for the stats layout;
        // they must match the cases in onItemClicked.
        descriptionClickListener = new ClickListener(this, 3);
        containerClickListener = new ClickListener(this, 1);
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
        // Id 48 carries the item and id 1 the handler; other ids are rejected with false.
        if (48 == variableId) {
            setItem((ActionCard) variable);
        }
        else if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ActionCard item) {
        // The item itself is not registered for observation, so changes to its fields show only
        // after setItem is called again or the whole binding is invalidated.
        this.profileViewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setPresenter(AssistantUserActionsHandler presenter) {
        // Bit 0x4 falls only in the 0xf mask, so a new handler rebinds the header items with that
        // handler but rewrites no text or image.
        this.actionViewModel = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModel((ObservableList<?>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 fires for any change to the observed list and sets 0x1, so the header rebinds with
     * the new size.
     */
    public final boolean onChangeProfileViewModel(ObservableList<?> items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding land in a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionCard viewModel = profileViewModel;
        AssistantUserActionsHandler presenter = actionViewModel;
        // 0xf covers all four stored bits, so this value is non-zero on any pass with pending
        // work.
        long itemDirtyFlags = dirtyFlags & 0xfL;
        String profileViewModelIcon;
        String profileViewModelDisplayDetail2;
        String profileViewModelDisplayDetail;
        String profileViewModelImage;
        String actionViewModelId;
        String profileViewModelTitle;
        String profileViewModelHeaderTitle;
        CardData profileViewModelBotInfoLayout;
        boolean profileViewModelBotInfoLayoutJavaLangObjectNull;

        if (itemDirtyFlags != 0) {
            // Text and image fields are read only when the item was replaced or on a full refresh
            // (0xa = 0x8 | 0x2). A list change or a new handler leaves them null, and they are
            // then not applied.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                profileViewModelIcon = viewModel.iconUrl;
                profileViewModelHeaderTitle = viewModel.getHeaderTitle();
                profileViewModelDisplayDetail2 = viewModel.displayDetail2;
                profileViewModelDisplayDetail = viewModel.displayDetail;
                profileViewModelImage = viewModel.downloadUrl;
                actionViewModelId = viewModel.id;
                profileViewModelTitle = viewModel.title;
            } else {
                profileViewModelImage = null;
                actionViewModelId = null;
                profileViewModelDisplayDetail2 = null;
                profileViewModelDisplayDetail = null;
                profileViewModelTitle = null;
                profileViewModelIcon = null;
                profileViewModelHeaderTitle = null;
            }
            if (viewModel != null) {
                profileViewModelBotInfoLayout = viewModel.botInfoLayout;
            } else {
                profileViewModelBotInfoLayout = null;
            }
            // The flag is true when the bot-info layout is present.
            profileViewModelBotInfoLayoutJavaLangObjectNull = (profileViewModelBotInfoLayout) != (null);
            if((itemDirtyFlags) != 0) {
                // Bit 0x20 marks a present bot-info layout and 0x10 an absent one; only 0x20 is
                // read below.
                if(profileViewModelBotInfoLayoutJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            profileViewModelBotInfoLayout = null;
            profileViewModelImage = null;
            actionViewModelId = null;
            profileViewModelHeaderTitle = null;
            profileViewModelDisplayDetail2 = null;
            profileViewModelDisplayDetail = null;
            profileViewModelTitle = null;
            profileViewModelIcon = null;
            profileViewModelBotInfoLayoutJavaLangObjectNull = false;
        }
        int profileViewModelBotInfoLayoutSize;
        if ((dirtyFlags & 0x20L) != 0) {
            ObservableList<?> botInfoLayoutItems;
            if (profileViewModelBotInfoLayout != null) {
                botInfoLayoutItems = profileViewModelBotInfoLayout.items;
            } else {
                botInfoLayoutItems = null;
            }
            // Slot 0 switches observation to the current item list, or to nothing when the list is
            // null, so later list edits reach onFieldChange.
            updateRegistration(0, botInfoLayoutItems);
            if (botInfoLayoutItems != null) {
                profileViewModelBotInfoLayoutSize = botInfoLayoutItems.size();
            } else {
                profileViewModelBotInfoLayoutSize = 0;
            }
        } else {
            profileViewModelBotInfoLayoutSize = 0;
        }
        long headerDirtyFlags = dirtyFlags & 0xfL;
        // Forces the size to 0 whenever there is no bot-info layout. For example, a layout with 3
        // items binds size 3, while a null layout binds size 0.
        if (headerDirtyFlags == 0 || !profileViewModelBotInfoLayoutJavaLangObjectNull) {
            profileViewModelBotInfoLayoutSize = 0;
        }
        if (headerDirtyFlags != 0) {
            // bindItems receives the layout, its size and the handler on every pass with any
            // stored bit set, even when only the handler changed.
            AssistantBindings.bindItems(this.headerLayout, profileViewModelBotInfoLayout, profileViewModelBotInfoLayoutSize, presenter);
        }
        // The mapping is: title to nameText, header title to followersText, displayDetail2 to
        // followingText, downloadUrl to verifiedIcon, iconUrl (with half-padding, the left
        // category and the item id) to menuIcon, and displayDetail to footerText.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, profileViewModelTitle);
            TextViewBindingAdapter.setText(this.followersText, profileViewModelHeaderTitle);
            TextViewBindingAdapter.setText(this.followingText, profileViewModelDisplayDetail2);
            ViewBindingAdapter.setTextGrayImage(this.verifiedIcon, profileViewModelImage);
            ImageView menuIconView = this.menuIcon;
            ViewBindingAdapter.setCollectionIcon(menuIconView, profileViewModelIcon,
                    menuIconView.getResources().getDimension(R.dimen.half_padding),
                    ImageCategory.LEFT, actionViewModelId);
            TextViewBindingAdapter.setText(this.footerText, profileViewModelDisplayDetail);
        }
        // Listeners are final, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.statsLayout.setOnClickListener(descriptionClickListener);
            this.cardLayout.setOnClickListener(titleClickListener);
            this.container.setOnClickListener(containerClickListener);
        }
    }

    /**
     * Tapping the container calls onTodoTap with the item's action only when both the item and the
     * handler exist. Taps on the card layout and on the stats layout both call onCardAction with
     * the value 1 and may pass a null item.
     */
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ActionCard viewModel = profileViewModel;
        AssistantUserActionsHandler presenter = actionViewModel;

        switch (sourceId) {
            case 1: {
                if (presenter != null && viewModel != null) {
                    presenter.onTodoTap(viewModel.getAction());
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.onCardAction(viewModel, 1);
                }
                break;
            }
            case 3: {
                if (presenter != null) {
                    presenter.onCardAction(viewModel, 1);
                }
                break;
            }
        }
    }
}
