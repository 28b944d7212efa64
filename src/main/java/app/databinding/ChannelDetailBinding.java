/*
 * Binds a ChannelState and a ZenmeLinActivity to a collapsing channel header: the title,
 * description, image, count, back and join buttons and two toolbars are all driven by the state.
 * setViewModel registers the state as observed local field 0. onChangeViewModel turns its change
 * ids into dirty bits 0x1, 0x4, 0x8 and 0x10, so one property change refreshes only the views that
 * depend on it. executeBindings reads and clears the bits under the lock, calls only the getters
 * whose bits are set, then updates views mask by mask. previousFlag keeps the last badge value, so
 * bindFadeVisibility and bindJoinButton receive both the old and the new value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import channelui.ChannelState;

public class ChannelDetailBinding extends ChannelHeaderBaseBinding implements ClickListener.ClickHandler {

    // Included layouts.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs.
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps these ids to slots 12 through 18, which the three-argument constructor casts to the
        // collapsing toolbar, the tint view, four guidelines and the body.
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.toolbarTintView, 13);
        sViewsWithIds.put(R.id.guideline_left, 14);
        sViewsWithIds.put(R.id.guideline_right, 15);
        sViewsWithIds.put(R.id.guideline_top, 16);
        sViewsWithIds.put(R.id.guideline_bottom, 17);
        sViewsWithIds.put(R.id.body, 18);
    }

    // views.
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    // Last private flag that was bound, used to animate changes.
    public boolean previousFlag;
    // dirty mask.
    public long dirtyFlags = ~0L;

    // Listeners.
    @NonNull
    public final View.OnClickListener clickListener;

    public ChannelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 19 slots: the root at 0, views 1 to 11 and the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        java.lang.String modelName = null;
        java.lang.String modelDescription = null;
        boolean viewModelPrivate = false;
        int viewVisibility = 0;
        int viewFollow = 0;
        long dirty;
        // Read and reset the dirty flags.
        //noinspection SynchronizeOnThis
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ChannelState viewModel = this.mViewModel;
        boolean booleanViewFollowing = false;
        // Mask 0x3d is every bit except the activity bit 0x2, so setting only the activity skips
        // every read.
        if ((dirty & 0x3dL) != 0) { // bitwise-and.


            // The title depends on bits 0x1, 0x8 and 0x20; a change reported with field id 30 sets
            // only 0x8 and refreshes only the title.
            if ((dirty & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getName()
                    modelName = viewModel.getTitle();
                }
            }
            // The joined state is read again only on a whole-state change or a full invalidation.
            // When joined is true, viewFollow is 0 (VISIBLE) and viewVisibility is 8 (GONE), so
            // toolbarDefault shows and toolbar hides; when false it is the reverse.
            if ((dirty & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFollowing()
                        booleanViewFollowing = viewModel.getJoined();
                    }
                if((dirty & 0x21L) != 0) {
                    if(booleanViewFollowing) {
                            dirty |= 0x80L;
                            dirty |= 0x200L;
                    }
                    else {
                            dirty |= 0x40L;
                            dirty |= 0x100L;
                    }
                }

                // read viewModel.isFollowing() ? 0 : 8
                viewFollow = ((booleanViewFollowing) ? ((int) (0)) : ((int) (8)));
                // read viewModel.isFollowing() ? 8 : 0
                viewVisibility = ((booleanViewFollowing) ? ((int) (8)) : ((int) (0)));
            }
            // The description depends on 0x1, 0x4 and 0x20; field id 31 sets 0x4.
            if ((dirty & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDescription()
                    modelDescription = viewModel.getDescription();
                }
            }
            // The badge value depends on 0x1, 0x10 and 0x20; field id 80 sets 0x10.
            if ((dirty & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPrivate()
                        viewModelPrivate = viewModel.getShowBadge();
                    }
            }
        }

        // Execute views.
        if ((dirty & 0x20L) != 0) {
            // Only on a full invalidation: the app bar gets a fixed string tag, replacing the null
            // the constructor set, and the follow button gets its click listener.
            this.appBar.setTag("app_bar_layout_tag");
            this.followButton.setOnClickListener(clickListener);
        }
        if ((dirty & 0x29L) != 0) {
            // modelName is null when no state is set.
            BindingAdapters.setText(this.titleView, modelName);
        }
        if ((dirty & 0x31L) != 0) {
            // Both adapters get the badge value from the previous pass and the new one. For
            // example, on the first pass previousFlag is false; with showBadge true both calls get
            // (false, true), and previousFlag then becomes true.
            ChannelState.bindFadeVisibility(this.backButton, previousFlag, viewModelPrivate);
            ChannelState.bindJoinButton(this.followButton, previousFlag, viewModelPrivate);
        }
        if ((dirty & 0x21L) != 0) {
            // These take the whole state, which may be null, and rerun only on whole-state changes
            // or a full invalidation.
            ChannelState.bindChannelImage(this.headerImage, viewModel, 46);
            ChannelState.bindCountText(this.statusText, viewModel);
            // Both visibilities were computed under the same 0x21 mask, so the defaults of 0 never
            // reach the toolbars.
            this.toolbar.setVisibility(viewVisibility);
            this.toolbarDefault.setVisibility(viewFollow);
        }
        if ((dirty & 0x25L) != 0) {
            // The same description string is set on three text views.
            BindingAdapters.setText(this.subtitleView, modelDescription);
            BindingAdapters.setText(this.descriptionView, modelDescription);
            BindingAdapters.setText(this.countView, modelDescription);
        }
        if ((dirty & 0x31L) != 0) {

            // Must come after the adapter calls above so they see the old value; it uses the same
            // 0x31 mask, so previousFlag changes only when the badge was read again.
            previousFlag = viewModelPrivate;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x20, which every mask in executeBindings includes, so
            // all views refresh.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered state, is handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ChannelState) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean flag = true;
        // Ids other than 24 and 48 return false and the value is ignored.
        if (24 == variableId) {
            setActivity(((ZenmeLinActivity) variable));
        }
        else if (48 == variableId) {
            setViewModel(((ChannelState) variable));
        }
        else {
            flag = false;
        }
        return flag;
    }

    // Click callback for the follow button.
    @Override
    public final void onItemClicked(int view, @NonNull View parent) {
        // Activity and state are read at click time; a null state is passed to toggleFollow as it
        // is.
        ZenmeLinActivity activity0 = this.mActivity;
        // check if listener attached.
        ZenmeLinActivity listener0 = activity0;
        boolean booleanListener00 = listener0 != null;
        ChannelState viewModel0 = this.mViewModel;
        // With no activity set, the click is ignored.
        if (booleanListener00) {
            listener0.toggleFollow(viewModel0);
        }
    }

    @Override
    public void setActivity(@Nullable ZenmeLinActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings; the activity is used only on click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChannelState ViewModel) {
        // Registering before storing makes this object the one observed as local field 0; passing
        // null stops observing the previous state.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(ChannelState viewModel, int fieldId) {
        // Field id 0 means the whole state changed and sets 0x1, which every view mask includes.
        // The other ids set narrower bits: 31 sets 0x4 (description), 30 sets 0x8 (title) and 80
        // sets 0x10 (badge). Unlisted ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        if (fieldId == 31) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        if (fieldId == 30) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        if (fieldId == 80) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public ChannelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        // Slots are passed to the base class in its parameter order, not slot order; for example,
        // slot 1 is the app bar and slot 18 the body.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (FrameLayout) bindings[18]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[7]
                , (ImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (CollapsingToolbarLayout) bindings[12]
                , (Guideline) bindings[17]
                , (Guideline) bindings[14]
                , (Guideline) bindings[15]
                , (Guideline) bindings[16]
                , (AppCompatButton) bindings[6]
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (Toolbar) bindings[8]
                , (Toolbar) bindings[10]
                , (ConstraintLayout) bindings[13]
                , (AppCompatTextView) bindings[9]
                );

        this.appBar.setTag(null);
        this.titleView.setTag(null);
        this.backButton.setTag(null);
        this.headerImage.setTag(null);
        this.subtitleView.setTag(null);
        // Unlike the other views, the follow button keeps a tag, taken from a string resource.
        this.followButton.setTag(this.followButton.getResources().getString(R.string.channel_detail_tag));
        this.statusText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarDefault.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Runs after clickListener is assigned, so the first full pass attaches a non-null
        // listener.
        invalidateAll();
    }
}
