package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;

import app.ui.callbacks.ClickListener;
import app.feature.ProfileUtils;
import model.ItemBindingAdapters;
import app.userprofile.UserProfileListener;

public class UserInfoBinding extends UserProfileEditBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_photo, 3);
        sViewsWithIds.put(R.id.multistate_user_info, 4);
    }
    // one bit per binding that still has to be executed
    public long mDirtyFlags = -1L;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (SCMultiStateView) bindings[4]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.formLayout.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setEditActions((UserProfileListener) variable);
        }
        else if (48 == variableId) {
            setProfileModel((ItemBindingAdapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoViewModel((ItemBindingAdapters) object, fieldId);
        }
        return false;
    }
    // maps the changed property of the profile model to its dirty bit
    public final boolean onChangeUserInfoViewModel(ItemBindingAdapters UserInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void onItemClicked(int _callbackIndex, View view) {

        UserProfileListener editActions = this.editActions;
        boolean editActionsJavaLangObjectNull = false;
        if ((editActions) != (null)) {
            editActionsJavaLangObjectNull = true;
        }
        if (editActionsJavaLangObjectNull) {
            editActions.onRefresh();
        }
    }

    @Override
    public void setEditActions(UserProfileListener EditActions) {
        this.editActions = EditActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProfileModel(ItemBindingAdapters ProfileModel) {
        updateRegistration(0, ProfileModel);
        this.profileModel = ProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileListener editActions = this.editActions;
        ItemBindingAdapters profileModel = this.profileModel;
        AvatarInfo avatarInfoGet = null;
        List userInfoListGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                        if (profileModel != null) {
                            // read profileModel.avatarInfo
                            avatarInfoGet = profileModel.getAvatarInfo();
                        }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                        if (profileModel != null) {
                            // read profileModel.userInfoList
                            userInfoListGet = profileModel.getUserInfoList();
                        }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            ItemBindingAdapters.bindItems(this.formLayout, userInfoListGet, editActions);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatarImage.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ProfileUtils.loadAvatar(this.avatarImage, avatarInfoGet, null);
        }
    }
    public final View.OnClickListener mCallback;

}
