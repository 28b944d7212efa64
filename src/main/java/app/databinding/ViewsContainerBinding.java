/*
 * Shows the name of an edit-profile state in a group title text, inside a constraint-layout root
 * that also holds a linear container found by id. Only the profile state takes part in rebinding:
 * setting it marks bit 0x2 and requests a rebind, and executeBindings copies getName() into the
 * title. The listener given to setGroupState is only stored.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.submit2.EditProfileState;
import app.userprofile.UserProfileListener;

public class ViewsContainerBinding extends EditProfileGroupBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container with this id fills slot 2 and is passed to the parent constructor. Its tag
        // is not cleared below.
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.viewsContainer, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewsContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: 0 root, 1 group title and 2 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewsContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.groupName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in mask 0x6, so the first pass sets the title even when no state has
                // been given (the title gets null).
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 goes to setGroupState and id 48 to setProfileState. Other ids return false, and
            // a value of the wrong type throws on the cast.
            if (1 == variableId) {
                setGroupState((UserProfileListener) variable);
            }
            else if (48 == variableId) {
                setProfileState((EditProfileState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGroupState(@Nullable UserProfileListener GroupState) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads this field, so
        // a new listener changes no view.
        this.mGroupState = GroupState;
    }
    @Override
    public void setProfileState(@Nullable EditProfileState ProfileState) {
        // The state is not registered as an observable, so a rename inside the same state object
        // shows only after setProfileState or invalidateAll.
        this.mProfileState = ProfileState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileStateName = null;
        EditProfileState profileState = mProfileState;

        // getName is called only on a non-null state; a null state clears the title. Example:
        // setProfileState sets 0x2, 0x2 & 0x6 is non-zero, so the name is read and shown.
        if ((dirtyFlags & 0x6L) != 0) {

                if (profileState != null) {
                    // read profileState.name
                    profileStateName = profileState.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            adapters.BindingAdapters.setText(this.groupName, profileStateName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): profileState
        flag 2 (0x4L): null
    flag mapping end*/
}
