/*
 * Binds a ListItemViewModel to an avatar list row and routes taps on the trailing view to an
 * ItemClickCallback. setViewModel marks bit 0x2 and setListener bit 0x1, and each requests a
 * rebind. executeBindings then reads offset, highlight, active state, title, subtitle and avatar
 * from the model and pushes them into the views through static helpers. Bit 0x4 from invalidateAll
 * also attaches the click listener. onItemClicked resolves the callback and model at tap time.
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

import com.weldatra.advodroid.api.model.AvatarInfo;

import adapters.BindingAdapters;
import app.feature.ProfileUtils;
import app.feature.ViewBindingAdapter;
import app.list.callbacks.ItemCallbacks;
import app.list.items.ListItemViewModel;
import app.ui.callbacks.ClickListener;

public class AvatarBinding3 extends ListItemBinding implements ClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings still to be executed
    public long dirtyFlags = -1L;
    // views

    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    // listeners
    public final View.OnClickListener clickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value below keeps its default (0, null or false) when the model is null. A row
        // without a model therefore gets null text, a hidden title, and true for the divider flag,
        // since !false is true.
        ListItemViewModel viewModel = this.mViewModel;
        float viewModelOffset = 0;
        java.lang.String viewModelSubtitle = null;
        AvatarInfo viewModelAvatarInfo = null;
        boolean viewModelActiveViewDividerViewAccentView = false;
        boolean viewModelHighlighted = false;
        boolean viewModelActive = false;
        java.lang.String viewModelTitle = null;
        int viewModelTitleVisibility = 0;

        // Mask 0x6 reacts to the model (0x2) or a full refresh (0x4) but not to a callback change
        // alone (0x1), because no view displays the callback.
        if ((dirtyFlags & 0x6) != 0) {

                if (viewModel != null) {
                    // read viewModel.offset
                    viewModelOffset = viewModel.getOffset();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.avatarInfo
                    viewModelAvatarInfo = viewModel.getAvatarInfo();
                    // read viewModel.highlighted
                    viewModelHighlighted = viewModel.isHighlighted();
                    // read viewModel.active
                    viewModelActive = viewModel.isActive();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // read !viewModel.active
                viewModelActiveViewDividerViewAccentView = !viewModelActive;
                // read viewModel.title == null
                boolean viewModelTitleNull = viewModelTitle == null;
            if((dirtyFlags & 0x6) != 0) {
                if(viewModelTitleNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read viewModel.title == null ? View.GONE : View.VISIBLE
            viewModelTitleVisibility = ((viewModelTitleNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6) != 0) {
            ProfileUtils.loadAvatar(this.imageView, viewModelAvatarInfo, null);
        }
        if ((dirtyFlags & 0x6) != 0) {
            BindingAdapters.setText(this.titleView, viewModelTitle);
            // A null title sets GONE, so the view takes no layout space. Any non-null title makes
            // it VISIBLE.
            this.titleView.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x6) != 0) {
            // Offset goes to the outer LinearLayout, and highlighting goes to the inner content
            // layout.
            ListItemViewModel.setOffset(this.rootLayout, viewModelOffset);

            ListItemViewModel.setHighlighted(this.contentLayout, viewModelHighlighted);
        }
        if ((dirtyFlags & 0x6) != 0) {
            BindingAdapters.setText(this.subtitleView, viewModelSubtitle);

            // Divider and accent always receive opposite flags. An active row passes false to the
            // divider and true to the accent; an inactive row passes the reverse.
            ViewBindingAdapter.setViewEnabled(this.dividerView, viewModelActiveViewDividerViewAccentView);

            ViewBindingAdapter.setViewEnabled(this.accentView, viewModelActive);
        }
        // Only a full refresh attaches the listener. It reads the callback and model when tapped,
        // so it need not be reattached after setter calls.
        if ((dirtyFlags & 0x4) != 0) {
            this.trailingView.setOnClickListener(this.clickListener);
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
            // Overwrites pending bits with 0x4, which passes every mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 138 selects the click callback and id 48 the row model. Other ids return false.
            if (138 == variableId) {
                setListener((ItemCallbacks.ItemClickCallback) variable);
            }
            else if (48 == variableId) {
                setViewModel((ListItemViewModel) variable);
            }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is not registered for observation, so its later property changes show only after
     * another setViewModel or invalidateAll call.
     */
    public void setViewModel(ListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setListener(ItemCallbacks.ItemClickCallback Listener) {
        this.mItemCallback = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

        /**
         * Ignores position and clickView. With no callback set the tap is dropped; otherwise the
         * callback receives the model current at click time, which may be null.
         */
        @Override
            public final void onItemClicked(int position, View clickView) {
        ItemCallbacks.ItemClickCallback listener = mItemCallback;
        ListItemViewModel viewModel = mViewModel;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(viewModel);
        }
        }
    public AvatarBinding3(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root, the content layout, and six views passed to the superclass by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AvatarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (View) bindings[7]
        , (View) bindings[6]
        , (TextView) bindings[5]
        );
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.dividerView.setTag(null);
    this.accentView.setTag(null);
    this.trailingView.setTag(null);
    setRootTag(root);
    // Created with this binding as its ClickHandler and id 1, then attached to trailingView on the
    // first pass.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
    }

    /**
     * Nothing is observed, so field changes never request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
