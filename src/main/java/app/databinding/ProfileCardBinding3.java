/*
 * Binds a profile card whose GroupCard item supplies an EditProfileState group, which
 * ProfileViewFactory.bindSection renders into the left panel. The item is registered at slot 0, so
 * setting or changing it sets dirty bit 1; bit 4 marks a full rebind. executeBindings fetches the
 * group only when one of those bits is set. The title container, title icon and card title are
 * located by view id and are not rebound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

import app.cards.click.RecentActivitySeeAllHandler;
import app.feedcard.GroupCard;
import app.submit2.EditProfileState;
import app.userprofile.viewfactory.ProfileViewFactory;

public class ProfileCardBinding3 extends ContainerBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.profile_info_group_container_title, 2);
        ProfileCardBinding3.sViewsWithIds.put(R.id.title_icon, 3);
        ProfileCardBinding3.sViewsWithIds.put(R.id.card_title, 4);
    }
    
    public ProfileCardBinding3(final DataBindingComponent bindingComponent, final View view) {
        // The 5 slots are 0 and 1 for the two LinearLayout panels, 2 for the title
        // ConstraintLayout, 3 for the title ImageView and 4 for the title TextView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ProfileCardBinding3.sIncludes, ProfileCardBinding3.sViewsWithIds));
    }
    
    public ProfileCardBinding3(final DataBindingComponent recyclerViewComponent, final View view, final Object[] array) {
        // The count of 1 matches slot 0, which observes the GroupCard item.
        super(recyclerViewComponent, view, 1, (TextView)array[4], (LinearLayout)array[1], (LinearLayout)array[0], (ConstraintLayout)array[2], (ImageView)array[3]);
        this.mDirtyFlags = -1L;
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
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
        final GroupCard containerViewModel = this.containerViewModel;
        EditProfileState group;
        // 0x5 combines item bit 1 and full-rebind bit 4. The group stays null when neither bit is
        // set or when the item is null.
        if ((mDirtyFlags & 0x5L) != 0x0L && containerViewModel != null) {
            group = containerViewModel.getGroup();
        }
        else {
            group = null;
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            // A null item results in a null group being passed, and the third argument is always
            // null.
            ProfileViewFactory.bindSection(this.leftPanel, group, null);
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
                return this.onItemChanged((GroupCard)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 27 and 48 are accepted; any other id returns false.
        if (27 == n) {
            this.setPresenter((RecentActivitySeeAllHandler)o);
        }
        else {
            if (48 != n) {
                return false;
            }
            this.setItem((GroupCard)o);
        }
        return true;
    }
    
    public void setPresenter(final RecentActivitySeeAllHandler recentActivitySeeAllHandler) {
    }
    
    public final boolean onItemChanged(final GroupCard containerViewModel, final int n) {
        // Only change id 0 sets bit 1 for the item; other ids are ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    public void setItem(final GroupCard containerViewModel) {
        // Slot 0 starts observing the new item and releases the old one before the field is
        // replaced.
        this.updateRegistration(0, containerViewModel);
        this.containerViewModel = containerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
}
