/*
 * Binds a profile screen to headerState, an observed LabelBindingAdapter that supplies the name,
 * avatar, messages, loading and edit state, and to profileState, a UserProfileActions that
 * receives the avatar, retry and edit clicks. Changes reported for headerState map field ids to
 * bits in mDirtyFlags; executeBindings takes and clears the bits under the lock, reads from
 * headerState only the values whose masks match, then writes to the views. Clicks read the
 * variables at click time, so replacing profileState needs no view update. The guest check through
 * SessionState runs only on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import app.profileheader.LabelBindingAdapter;
import app.ui.callbacks.ClickListener;
import app.feature.ProfileUtils;
import app.feature.ViewBindingAdapter;
import app.submit2.EditProfileState;
import model.ProfileDetails;
import model.ProfileRecord;
import app.profile.SessionState;
import app.profile.UserProfileActions;
import text.StringUtils;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

public class UserProfileBinding extends UserProfileFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 9 to 15 of the sixteen-slot array; the constructor
        // casts slots 0 to 8 to the views it binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_profile, 9);
        sViewsWithIds.put(R.id.userInfo, 10);
        sViewsWithIds.put(R.id.space_button, 11);
        sViewsWithIds.put(R.id.card_separator, 12);
        sViewsWithIds.put(R.id.multistate_user_activity, 13);
        sViewsWithIds.put(R.id.swipe_container, 14);
        sViewsWithIds.put(R.id.userdata, 15);
    }
    /**
     * Click ids 1, 2 and 3 are installed on avatar, retryButton and editButton and dispatched by
     * onItemClicked.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    // 0: user
    static final int LOCAL_VARIABLE_USER = 0;

    /**
     * Bits: 0x1 headerState, 0x2 profileState, 0x4 avatar info (field 12), 0x8, 0x100 and 0x200
     * (fields 133, 137, 100) each refresh the editable flag and edit state, 0x8 also the name
     * binding, 0x10 name (118), 0x20 loading (169), 0x40 empty message (143), 0x80 error message
     * (168), 0x400 full refresh.
     */
    public long mDirtyFlags = -1L;

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[3], (View) bindings[12], (MotionLayout) bindings[0],
                (Button) bindings[8], (LinearLayout) bindings[7], (SCMultiStateView) bindings[13],
                (TextView) bindings[5], (Button) bindings[2], (Space) bindings[11],
                (TextView) bindings[6], (SwipeRefreshLayout) bindings[14], (Toolbar) bindings[9],
                (ImageView) bindings[1], (LinearLayout) bindings[10],
                (SCMultiStateView) bindings[4], (RecyclerView) bindings[15]);

        this.nameText.setTag(null);
        this.motionLayout.setTag(null);
        this.editButton.setTag(null);
        this.emptyContainer.setTag(null);
        this.emptyText.setTag(null);
        this.retryButton.setTag(null);
        this.errorText.setTag(null);
        this.avatar.setTag(null);
        this.listStateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Starts with only 0x400, which every mask includes, so the first pass binds everything
        // and runs the guest check.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvatarInfo userAvatarCameraAvatarInfo = null;
        String userErrorMessage = null;
        boolean userHasErrorMessage = false;
        boolean userHasName = false;
        boolean userHasEmptyMessage = false;
        String userEmptyMessage = null;
        boolean userAndProfileStateIsCurrentUser = false;
        String userName = null;
        EditProfileState userEditProfileState = null;
        boolean userIsEditable = false;
        boolean userAuthStopLoadingAnimation = false;

        LabelBindingAdapter user = headerState;

        // 0x7fd is every bit but 0x2, so replacing profileState alone reads nothing and updates no
        // view.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // isEditable feeds the name binding as well as the edit state, hence the wider mask
            // 0x719; a name change (0x10) reads it without taking the branch below.
            if ((dirtyFlags & 0x719L) != 0) {

                    if (user != null) {
                        // read user.isEditable()
                        userIsEditable = user.isEditable();
                    }
            // Only edit-state bits choose between 0x4000 and 0x2000, and only 0x4000 leads to the
            // current-user read further down.
            if ((dirtyFlags & 0x709L) != 0) {
                if(userIsEditable) {
                    dirtyFlags |= 0x4000L;
                } else {
                   dirtyFlags |= 0x2000L;
                }

            }
            }


            if ((dirtyFlags & 0x421L) != 0) {

                    if (user != null) {
                        // read user.getStopLoadingAnimation()
                        userAuthStopLoadingAnimation = user.getStopLoadingAnimation();
                    }
            }

            if ((dirtyFlags & 0x405L) != 0) {
                    // read user.getAvatarInfo()
                if (user != null) {
                    userAvatarCameraAvatarInfo = user.getAvatarInfo();
                }
            }

            if ((dirtyFlags & 0x441L) != 0) {

                    if (user != null) {
                        // read user.getEmptyMessage()
                        userEmptyMessage = user.getEmptyMessage();
                    }
                // Visibility of the empty and error texts follows StringUtils.hasText of the
                // message just read; with no headerState both messages stay null.
                userHasEmptyMessage = StringUtils.hasText(userEmptyMessage);

            }

            if ((dirtyFlags & 0x481L) != 0) {

                    if (user != null) {
                        // read user.getErrorMessage()
                        userErrorMessage = user.getErrorMessage();
                    }
                userHasErrorMessage = StringUtils.hasText(userErrorMessage);

            }

            if ((dirtyFlags & 0x709L) != 0) {

                    if (user != null) {
                        // read user.getEditProfileState()
                        userEditProfileState = user.getEditProfileState();
                    }
            }

            if ((dirtyFlags & 0x419L) != 0) {
                    if (user != null) {
                        // read user.getName()
                        userName = user.getName();
                    }
            // Name visibility needs only 0x411, while the name binding at 0x419 also reacts to 0x8
            // because it takes the editable flag.
            if ((dirtyFlags & 0x411L) != 0) {
                userHasName = StringUtils.hasText(userName);
            }
            }

        }



        // SessionState.isGuest is consulted only on full refresh, so a change in guest status
        // shows on the retry button only after the next invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            if((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= SessionState.isGuest(getRoot().getContext()) ? 0x1000L : 0x800L;
            }
        }


            // The value passed to bindEmptyState is editable and not the current user: with
            // isEditable true and getIsCurrentUser false it becomes true; a null headerState gives
            // false.
            if ((dirtyFlags & 0x4000L) != 0) {
                // user.getIsCurrentUser()
                userAndProfileStateIsCurrentUser = (user != null) ? user.getIsCurrentUser() : false;
                // !user.IsCurrentUser()
                userAndProfileStateIsCurrentUser = !userAndProfileStateIsCurrentUser;
            }

        // the flag only counts for an editable user
        if ((dirtyFlags & 0x709L) == 0 || !userIsEditable) {
            userAndProfileStateIsCurrentUser = false;
        }

        if ((dirtyFlags & 0x411L) != 0) {
            ViewBindingAdapter.setVisible(this.nameText, userHasName);
        }

        if ((dirtyFlags & 0x419L) != 0) {
            // bindName takes the editable flag, so a change to field 133 (0x8) rebinds the name
            // even when the text is unchanged.
            LabelBindingAdapter.bindName(this.nameText, userName, userIsEditable);
        }

        // Listeners and the retry text are set once per full refresh; guests see
        // R.string.join_now, others R.string.complete_registration.
        if ((dirtyFlags & 0x400L) != 0) {
            if((dirtyFlags & 0x400L) != 0) {
                this.editButton.setOnClickListener(mCallback3);
                this.retryButton.setOnClickListener(mCallback2);
                BindingAdapters.setText((Button)(this.retryButton)
                        , (SessionState.isGuest(getRoot().getContext()))?
                                retryButton.getResources().getString(R.string.join_now): retryButton.getResources().getString(R.string.complete_registration));
                avatar.setOnClickListener(mCallback1);

            }

        }
        if ((dirtyFlags & 0x709L) != 0) {
            LabelBindingAdapter.bindEmptyState(this.emptyContainer, userEditProfileState, userAndProfileStateIsCurrentUser );
        }

        if ((dirtyFlags & 0x441L) != 0) {
            BindingAdapters.setText(this.emptyText, userEmptyMessage);

            ViewBindingAdapter.setVisible((TextView)(emptyText), userHasEmptyMessage);


        }

        if ((dirtyFlags & 0x481L) != 0) {
            ViewBindingAdapter.setVisible((TextView)(errorText), userHasErrorMessage);
            LabelBindingAdapter.bindErrorText(this.errorText, userErrorMessage, 3);
            }

        if ((dirtyFlags & 0x405L) != 0) {
            ProfileUtils.loadAvatar(avatar, userAvatarCameraAvatarInfo, null);
        }

        if ((dirtyFlags & 0x421L) != 0) {
            // The loading state of listStateView reacts to field 169 (0x20) besides the
            // headerState and full-refresh bits.
            LabelBindingAdapter.bindLoading(listStateView, userAuthStopLoadingAnimation);
        }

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
            // Replaces any pending bits with 0x400, since that bit alone runs every branch.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        switch (localFieldId) {
            case LOCAL_VARIABLE_USER: {
                return onChangeUser((LabelBindingAdapter) vm, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 48 and 134 select headerState and profileState; other ids return false.
        if (48 == variableId) {
            setHeaderState((LabelBindingAdapter) variable);
        } else if (134 == variableId) {
            setProfileState((UserProfileActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void onItemClicked(int intValue, @NonNull View view) {
        LabelBindingAdapter profUser = headerState;
        switch(intValue) {
            case 1: {
                UserProfileActions profileStateValue = profileState;
                boolean profileStateValueUserJavaLangObjectNull;
                // The avatar viewer opens only when profileState, headerState, its record and the
                // record's profile are all present, and gets the profile's avatar info and the
                // record id.
                profileStateValueUserJavaLangObjectNull = profileStateValue != null && profUser != null;
                if (profileStateValueUserJavaLangObjectNull) {
                    ProfileRecord boardBoardAuthOwner = profUser.getRecord();
                    if (boardBoardAuthOwner != null) {
                        ProfileDetails boardBoardAuthOwnerDetails = boardBoardAuthOwner.getProfile();
                        if (boardBoardAuthOwnerDetails != null) {
                            profileStateValue.openAvatarViewer(view, boardBoardAuthOwnerDetails.getUserAvatarInfo(), boardBoardAuthOwner.getId());
                        }
                    }
                }
                break;
            }
            // Click 2 is installed on retryButton and click 3 on editButton; each needs only
            // profileState.
            case 2: {
                UserProfileActions profileStateValue = profileState;
                boolean profileStateValueJavaLangObjectNull;
                profileStateValueJavaLangObjectNull = profileStateValue != null;
                if (profileStateValueJavaLangObjectNull) {
                    profileStateValue.openInfo(view);
                }
                break;
            }
            case 3: {
                UserProfileActions profileStateValue = profileState;
                boolean profileStateValueJavaLangObjectNull;
                profileStateValueJavaLangObjectNull = profileStateValue != null;
                if (profileStateValueJavaLangObjectNull) {
                    profileStateValue.openEditProfile();
                }
                break;

            }
        }
    }

    @Override
    public void setHeaderState(@Nullable LabelBindingAdapter user) {
        // Observing headerState routes its change events to onChangeUser through local field 0;
        // null clears the previous registration.
        updateRegistration(LOCAL_VARIABLE_USER, user);
        this.headerState = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setProfileState(@Nullable UserProfileActions profileState) {
        // profileState is not observed and no view reads it, so setting it only marks 0x2.
        this.profileState = profileState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public final boolean onChangeUser(LabelBindingAdapter user, int fieldId) {
        // Field 0 means the whole object changed and marks 0x1, which every headerState mask
        // includes; each other listed id marks one bit, so 168 sets 0x80 and refreshes only the
        // error text. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
}
