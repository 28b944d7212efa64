/*
 * Binds a share-target row made of an icon and a label inside a linear layout, driven by a
 * ShareTarget view model and a ShareTargetHandler. Each setter ORs one bit into mDirtyFlags and
 * requests a rebind: 1 for the view model, 2 for the handler, 4 for a full rebind. executeBindings
 * later takes and clears those bits and updates only the views they cover. Clicks on either view
 * go through a ClickListener id to onItemClicked, which hands the current view model to the
 * handler. Changes inside the registered view model return through onFieldChange and set bit 1
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.target.ShareTarget;
import app.share.click.ShareTargetHandler;
import app.ui.callbacks.ClickListener;

public class ActionItemBinding extends IconTextBinding implements ClickListener.ClickHandler
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;
    public final LinearLayout container;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ActionItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree into an array of 3 slots, indexed as the next
        // constructor reads them: 0 container, 1 icon, 2 label; no included layouts or id-only
        // views are declared.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, ActionItemBinding.sIncludes, ActionItemBinding.sViewsWithIds));
    }
    
    public ActionItemBinding(final DataBindingComponent recyclerViewComponent, final View view, final Object[] array) {
        // The count of 1 is the number of observed objects, matching the single registration slot
        // 0 that setIconViewModel uses for the view model.
        super(recyclerViewComponent, view, 1, (ImageView)array[1], (TextView)array[2]);
        // Every bit is set here until invalidateAll at the end of the constructor replaces the
        // value with the full-rebind bit 4.
        this.mDirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.container = (LinearLayout)array[0];
        this.container.setTag(null);
        this.iconLabel.setTag(null);
        this.setRootTag(view);
        // Each ClickListener passes its id back to onItemClicked, so 1 identifies the icon and 2
        // the label.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during the pass
        // ORs its bit into a fresh value and schedules another pass, instead of being wiped out.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ShareTarget iconViewModel = this.iconViewModel;
        // 0x5 covers bit 1 (view model) and bit 4 (full rebind). The handler bit 2 alone updates
        // no view because the handler is only read at click time; for example, after only
        // setIconState the flags are 2, n is 0 and nothing is touched.
        final long n = mDirtyFlags & 0x5L;
        // The two listener objects never change, so they are attached only on the pass that
        // follows invalidateAll.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.iconImage.setOnClickListener(this.mCallback1);
            this.iconLabel.setOnClickListener(this.mCallback2);
        }
        if (n != 0L) {
            // The view model may be null here, and it is passed on unchanged.
            ShareTarget.bindViews(this.iconLabel, this.iconImage, iconViewModel);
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
            // Assigning 4 rather than ORing is enough, since the full-rebind bit already selects
            // every block in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field id 0 is the view model registered in setIconViewModel; a true result marks
        // the binding dirty so the framework schedules a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onItemChanged((ShareTarget)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // 26 and 48 are the binding-variable ids this layout accepts; any other id returns false,
        // telling the caller that the variable is not part of this layout.
        if (26 == n) {
            this.setIconState((ShareTargetHandler)o);
        }
        else {
            if (48 != n) {
                return false;
            }
            this.setIconViewModel((ShareTarget)o);
        }
        return true;
    }
    
    @Override
    public final void onItemClicked(final int n, final View view) {
        // Both click ids behave alike: the fields are read at click time and the current view
        // model, possibly null, goes to the handler only when a handler is set.
        if (n != 1) {
            if (n == 2) {
                final ShareTargetHandler iconState = this.iconState;
                final ShareTarget iconViewModel = this.iconViewModel;
                if (iconState != null) {
                    iconState.onShareTargetClicked(iconViewModel);
                }
            }
        }
        else {
            final ShareTargetHandler iconState2 = this.iconState;
            final ShareTarget iconViewModel2 = this.iconViewModel;
            if (iconState2 != null) {
                iconState2.onShareTargetClicked(iconViewModel2);
            }
        }
    }
    
    @Override
    public void setIconState(final ShareTargetHandler iconState) {
        this.iconState = iconState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    public void setIconViewModel(final ShareTarget iconViewModel) {
        // Slot 0 starts observing the new view model and drops the previous one, which is why
        // onFieldChange treats case 0 as the view model.
        this.updateRegistration(0, iconViewModel);
        this.iconViewModel = iconViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    public final boolean onItemChanged(final ShareTarget shareTarget, final int n) {
        // Only property id 0, meaning the whole object changed, marks bit 1; any other property id
        // returns false and triggers no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
