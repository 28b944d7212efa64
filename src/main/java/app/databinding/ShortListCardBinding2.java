package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedcard.ShortListCard;
import app.profile.UserProfileActions;

/**
 * Binding of layout/user_profile_shortlist_card: a user profile shortlist card, which wraps the
 * short_list_card_profile layout and hands it the card.
 */
public class ShortListCardBinding2 extends ListHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"short_list_card_profile"},
            new int[] {1},
            new int[] {com.weldatra.cgdb.android.googleplay.R.layout.short_list_card_profile});
        sViewsWithIds = null;
    }

    public ShortListCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ShortListCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (MultiStateListBinding) bindings[1]
            );
        this.mRootLayout.setTag(null);
        setContainedBinding(this.mInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setPresenter((UserProfileActions) variable);
            }
            else if (48 == variableId) {
                setItem((ShortListCard) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPresenter(@Nullable UserProfileActions Presenter) {
        this.mPresenter = Presenter;
    }
    public void setItem(@Nullable ShortListCard Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((MultiStateListBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInclude(MultiStateListBinding Include, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        ShortListCard item = mItem;

        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mInclude.setHelper(item);
        }
        executeBindingsOn(mInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): presenter (not read by the layout)
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
