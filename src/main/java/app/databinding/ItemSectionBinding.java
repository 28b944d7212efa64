/*
 * Binds a GroupCard item model and a UserProfileActions footer model to a LinearLayout section by
 * passing the card's group and the footer to ProfileViewFactory.bindSection. Only the item model
 * is observed, through registration slot 0; the footer is a plain reference whose setter only sets
 * bit 1. Any dirty bit leads to exactly one bindSection call, including the full-rebind bit from
 * the constructor's invalidateAll. The group passed is null when no item model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.userprofile.viewfactory.ProfileViewFactory;
import app.feedcard.GroupCard;
import app.profile.UserProfileActions;
import app.submit2.EditProfileState;

public class ItemSectionBinding extends ListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    // bit 0: item view model, bit 1: footer view model, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ItemSectionBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, holding the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }
    public ItemSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, and only the item model uses one.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.container.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone (value 4) marks a full rebind, and the 0x7 mask in executeBindings
            // covers it together with bits 0 and 1.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, by setItemViewModel.
                return onChangeItemViewModel((GroupCard) variable, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemViewModel(GroupCard itemViewModel, int num) {
        switch (num) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 48 selects the item model and 134 the footer, and each setter echoes its id to
        // notifyPropertyChanged; any other id reports the variable as not set.
        if (48 == variableId) {
            setItemViewModel((GroupCard) variable);
        }
        else if (134 == variableId) {
            setFooterViewModel((UserProfileActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(GroupCard ItemViewModel) {
        updateRegistration(0, ItemViewModel);
        this.mViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setFooterViewModel(UserProfileActions FooterViewModel) {
        // There is no updateRegistration here, so changes inside the footer object do not cause
        // rebinds; only calling this setter again does.
        this.mListModel = FooterViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no item model is set, and bindSection then receives null for the group.
        EditProfileState groupItem = null;
        GroupCard viewModel = mViewModel;
        UserProfileActions footerViewModel = mListModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.group
                    groupItem = viewModel.getGroup();
                }
        }
        // This uses the same mask as the check above, so every time the group is read the section
        // is also bound. For example, flags of 0x2 after only a footer change still reread the
        // group and rebind both models.
        if ((dirtyFlags & 0x7L) != 0) {

                ProfileViewFactory.bindSection(this.container, groupItem, footerViewModel);
        }
    }
}
