/*
 * Binds the program list screen's views to a section-header view model and to the hosting
 * activity, using a bit mask of dirty flags. Setters and observed field changes set bits under the
 * object's lock and ask for a rebind. executeBindings takes and clears the mask, then refreshes
 * only the view groups whose bits are set. The title, the item list and the login state decide
 * visibility, text and margins. Two click callbacks forward taps to the activity, which is read
 * when the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.prefs.AppState;
import app.ui.callbacks.ClickListener;
import app.viewmodel.ProgramCardViewModel;
import app.viewmodel.SectionHeaderViewModel;

import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;

import java.util.List;

public class ProgramListBinding2 extends ProgramListBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the untagged views fixed slots 6 to 12 in the binding array; slots 0 to 5 hold the
     * tagged views passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.scrollview, 6);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.guideline_start, 7);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.guideline_end, 8);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.program_list_logged, 9);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.program_list, 10);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.find_team_icon_border, 11);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.loading, 12);
    }
    /**
     * Bit 0x1 marks a new view model, 0x2 a new activity, 0x4 a change to view model field 181 and
     * 0x8 a full invalidation. Starting at -1 means pending until the constructor's invalidateAll
     * replaces it.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * Source ids 1 and 2 are the cases that onItemClicked dispatches on.
     */
    public final View.OnClickListener mCallback2;

    public ProgramListBinding2(DataBindingComponent component, View rootView) {
        // Collects 13 views from the root into an array whose index matches the casts in the next
        // constructor.
        this(component, rootView, mapBindings(component, rootView, 13, sIncludes, sViewsWithIds));
    }
    public ProgramListBinding2(DataBindingComponent component, View rootView, Object[] bindingMap) {
        // The 1 is the number of observed field slots, matching the single registration id 0 used
        // for the view model.
        super(component, rootView, 1
            , (TextView) bindingMap[3]
            , (TextView) bindingMap[1]
            , (LinearLayout) bindingMap[4]
            , (ImageView) bindingMap[11]
            , (Guideline) bindingMap[8]
            , (Guideline) bindingMap[7]
            , (ProgressBar) bindingMap[12]
            , (RecyclerView) bindingMap[10]
            , (CoordinatorLayout) bindingMap[0]
            , (RecyclerView) bindingMap[9]
            , (NestedScrollView) bindingMap[6]
            , (TextView) bindingMap[5]
            , (TextView) bindingMap[2]
            );
        // Clearing the binding tags stops the tagged views from being matched again once their
        // slots are filled.
        this.mEmptyView.setTag(null);
        this.mSubtitle.setTag(null);
        this.mContainer.setTag(null);
        this.mProgress.setTag(null);
        this.mHeader.setTag(null);
        this.mFooter.setTag(null);
        setRootTag(rootView);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets 0x8 so the first executeBindings fills every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 already selects every block in executeBindings, so
                // older bits add nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than 48 and 36, so callers can tell that this layout has no
        // such variable.
        boolean variableSet = true;
        // 48: viewModel
        if (48 == variableId) {
            setViewModel((SectionHeaderViewModel) variable);
        }
        // 36: activity
        else if (36 == variableId) {
            setActivity((MultitenantProgamListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(MultitenantProgamListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        // Nothing in executeBindings reads bit 0x2, because the callbacks read mActivity at tap
        // time. The bit still keeps hasPendingBindings true until the next pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(SectionHeaderViewModel ViewModel) {
        // Observes the new model under local id 0. Property changes on it then arrive in
        // onFieldChange as case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SectionHeaderViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SectionHeaderViewModel ViewModel, int fieldId) {
        // Field id 0 signals that the whole object changed. It sets 0x1, which recomputes both the
        // title and the items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        // the title of the view model
        else if (fieldId == 181) {
            synchronized(this) {
                    // Bit 0x4 alone refreshes only the footer text. The visibility block guarded
                    // by 0x9 is skipped.
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                MultitenantProgamListActivity activity = mActivity;
                if (activity != null) {
                    activity.openLogin();
                }
                break;
            }
            case 2: {
                MultitenantProgamListActivity activity = mActivity;
                if (activity != null) {
                    activity.showStartOverDialog();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives while
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SectionHeaderViewModel vm = mViewModel;
        List<ProgramCardViewModel> vmItems = null;
        String vmTitle;
        int itemsVisibility;

        if ((dirtyFlags & 0xdL) != 0L) {
            // With a null model the title is null, and the footer text is set to null.
            vmTitle = vm != null ? vm.getTitle() : null;
            long itemsFlags = dirtyFlags & 0x9L;
            if (itemsFlags != 0L) {
                if (vm != null) {
                    vmItems = vm.getItems();
                }
                boolean vmItemsIsEmpty;
                // A null list counts as not empty. The footer then stays visible and the empty
                // view hidden.
                if (vmItems != null) {
                    vmItemsIsEmpty = vmItems.isEmpty();
                } else {
                    vmItemsIsEmpty = false;
                }
                if (itemsFlags != 0L) {
                    dirtyFlags |= vmItemsIsEmpty ? 0x80L : 0x40L;
                }
                // Example: an empty list gives GONE here, so the empty view becomes VISIBLE and
                // the footer GONE. A list of three cards gives the reverse.
                itemsVisibility = vmItemsIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                // Zero equals View.VISIBLE. It is not applied here, because the 0x9 block that
                // uses it is skipped.
                itemsVisibility = 0;
            }
        } else {
            vmTitle = null;
            itemsVisibility = 0;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            if (AppState.isProgramLoggedIn()) {
                dirtyFlags |= 0x20L | 0x200L | 0x800L;
            } else {
                dirtyFlags |= 0x10L | 0x100L | 0x400L;
            }
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // Makes the empty view the opposite of the footer.
            this.mEmptyView.setVisibility(itemsVisibility == View.GONE ? View.VISIBLE : View.GONE);
            SectionHeaderViewModel.bindSignOutText(this.mHeader, vm);
            this.mFooter.setVisibility(itemsVisibility);
        }
        // Login-state views and click listeners are set only on a full invalidation, so a later
        // login change shows up only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mSubtitle.setVisibility(AppState.isProgramLoggedIn() ? View.VISIBLE : View.GONE);
            // When logged in, the container gets the program-list margin as its bottom margin;
            // otherwise it gets the editor minimum height.
            SectionHeaderViewModel.setBottomMargin(this.mContainer, AppState.isProgramLoggedIn() ? this.mContainer.getResources().getDimension(com.weldatra.cgdb.android.googleplay.R.dimen.login_multitenant_program_list_margin_top) : this.mContainer.getResources().getDimension(com.weldatra.cgdb.android.googleplay.R.dimen.login_screen_editor_min_height));
            this.mContainer.setOnClickListener(mCallback1);
            this.mHeader.setOnClickListener(mCallback2);
            // Uses the same two dimensions as the container, swapped, for the footer's top margin.
            SectionHeaderViewModel.setTopMargin(this.mFooter, AppState.isProgramLoggedIn() ? this.mFooter.getResources().getDimension(com.weldatra.cgdb.android.googleplay.R.dimen.login_screen_editor_min_height) : this.mFooter.getResources().getDimension(com.weldatra.cgdb.android.googleplay.R.dimen.login_multitenant_program_list_margin_top));
        }
        // Bits 0x1, 0x4 and 0x8 all refresh the footer text, so a title-only change still reaches
        // it.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.mFooter, vmTitle);
        }
    }
}
