/*
 * Binds a profile group row from an EditProfileState. It loads the icon image, sets the name,
 * shows the avatar for non-members and the toggle for members, and marks the avatar selected and
 * the field container highlighted from an ObservableBoolean. Dirty bits are 1 for the selected
 * state changing, 2 for the view model being set and 4 for a full rebind. executeBindings
 * re-registers whatever getSelectedState returns at slot 0 on every pass, so observation follows
 * the current view model. When that flag flips, only the selection and highlight are refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.feature.ViewBindingAdapter;
import app.submit2.EditProfileState;
import app.text.TextBindingAdapter;

public class ToggleStateBinding extends ProfileGroupBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ToggleStateBinding(final DataBindingComponent bindingComponent, final View view) {
        // The 6 slots are 0 group container, 1 icon, 2 name, 3 avatar, 4 toggle and 5 field
        // container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, ToggleStateBinding.sIncludes, ToggleStateBinding.sViewsWithIds));
    }
    
    public ToggleStateBinding(final DataBindingComponent recyclerViewComponent, final View view, final Object[] array) {
        // The single observed slot is used by the selected-state ObservableBoolean, not by the
        // view model.
        super(recyclerViewComponent, view, 1, (AppCompatImageView)array[1], (TextView)array[2], (AppCompatImageView)array[3], (ConstraintLayout)array[0], (AppCompatImageView)array[4], (LinearLayout)array[5]);
        this.mDirtyFlags = -1L;
        this.groupIcon.setTag(null);
        this.groupName.setTag(null);
        this.groupAvatar.setTag(null);
        this.groupContainer.setTag(null);
        this.groupToggle.setTag(null);
        this.fieldContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EditProfileState groupViewModel = this.mGroupViewModel;
        // 0x7 means any bit causes the selected state to be looked up and registered again.
        final long n = mDirtyFlags & 0x7L;
        String icon = null;
        boolean selected;
        String name;
        boolean member;
        boolean notMember;
        if (n != 0L) {
            ObservableBoolean observableBoolean;
            if (groupViewModel != null) {
                observableBoolean = groupViewModel.getSelectedState();
            }
            else {
                observableBoolean = null;
            }
            // Registering here keeps slot 0 on the current view model's flag; passing null drops
            // the previous observer.
            this.updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                selected = observableBoolean.get();
            }
            else {
                selected = false;
            }
            // 0x6 is view-model bit 2 or full-rebind bit 4. A selection-only change (flags 1)
            // skips this block, so only bindSelected and bindHighlighted run below.
            if ((mDirtyFlags & 0x6L) != 0L) {
                if (groupViewModel != null) {
                    icon = groupViewModel.getIcon();
                    name = groupViewModel.getName();
                    member = groupViewModel.isMember();
                }
                else {
                    // A null view model gives member as false, so notMember is true and the name
                    // is null.
                    member = false;
                    name = null;
                }
                notMember = !member;
            }
            else {
                // These defaults apply only when the matching guarded blocks below will not run.
                member = false;
                notMember = false;
                name = null;
            }
        }
        else {
            member = false;
            selected = false;
            notMember = false;
            name = null;
        }
        if ((mDirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapter.loadImage(this.groupIcon, icon);
            TextBindingAdapter.setText(this.groupName, name);
            ViewBindingAdapter.setVisible(this.groupAvatar, notMember);
            ViewBindingAdapter.setVisible(this.groupToggle, member);
        }
        if (n != 0L) {
            // Both the avatar's selected state and the container's highlight follow the same flag.
            ViewBindingAdapter.bindSelected(this.groupAvatar, selected);
            ViewBindingAdapter.bindHighlighted(this.fieldContainer, selected);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onStateChanged((ObservableBoolean)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // 48 is the only variable id this layout accepts.
        if (48 == n) {
            this.setGroupViewModel((EditProfileState)o);
        }
        else {
            return false;
        }
        return true;
    }
    
    @Override
    public void setGroupViewModel(final EditProfileState groupViewModel) {
        // The view model itself is not registered, so changes to its icon, name or membership
        // appear only on the next set or full rebind, while its selected flag is observed
        // separately.
        this.mGroupViewModel = groupViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    public final boolean onStateChanged(final ObservableBoolean observableBoolean, final int n) {
        // Only change id 0 of the flag sets bit 1; other ids return false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
