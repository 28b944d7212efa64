/*
 * Binds a channel card layout to a ChannelViewModel and an ExploreCardClickListener, pushing the
 * view model's channel data, follow state, follower count and visibility into the card's views.
 * Setters and property callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots those bits and updates only the views whose bits are set. The
 * view model is observed through registration slot 0, so its property changes arrive in
 * onFieldChange. The listener is stored without observation and is read only when a click arrives.
 * Both click listeners route back into onItemClicked with a source id that selects the action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.callbacks.ClickListener;
import content.channel.ui.ChannelBindings;
import content.channel.ui.ChannelViewModel;
import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.advodroid.customviews.FollowButton;
import com.weldatra.cgdb.android.googleplay.R;
import app.explore.di.ExploreCardClickListener;
import app.feature.ViewBindingAdapter;

public class ChannelCardBinding extends UserProfileBinding2 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the overlay view id to slot 7 of the eight-slot bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_image_overlay, 7);
    }
    /**
     * Pending-change bits: 0x1 means the view model was replaced, 0x2 the listener was replaced,
     * 0x4, 0x8, 0x10 and 0x20 each mark one view-model property, and 0x40 is a full refresh;
     * setters OR their bit in under the lock.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final ConstraintLayout container;
    public final View.OnClickListener channelClickListener;
    public final View.OnClickListener followClickListener;

    public ChannelCardBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves the root's views into an eight-element array indexed the way the constructor
        // below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChannelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (FollowButton) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that were used to locate these views, and setRootTag then links
        // the root view to this binding.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.followButton.setTag(null);
        this.bioText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // listeners
        channelClickListener = new ClickListener(this, 1);
        // Source id 1 is the channel tap and 2 the follow tap; onItemClicked switches on these
        // numbers, so they must stay in step with it.
        followClickListener = new ClickListener(this, 2);
        // Marks a full refresh, so the first executeBindings writes every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, since 0x40 already makes every view be
                // rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x2, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 24 carries the listener and 48 the view model; any other id returns false.
        if (24 == variableId) {
            setPresenter((ExploreCardClickListener) variable);
        }
        else if (48 == variableId) {
            setViewModel((ChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ExploreCardClickListener presenter) {
        this.followViewModel = presenter;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so a new listener triggers a
            // rebind pass that writes no view; it only takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewModel(ChannelViewModel viewModel) {
        // Slot 0 starts observing the new view model in place of the previous one, so its property
        // changes flow through onFieldChange.
        updateRegistration(0, viewModel);
        this.userViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChannelViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ChannelViewModel viewModel, int fieldId) {
        // Field id 0 means all properties changed and is treated like a new view model (0x1). 163
        // sets 0x4 (extraText visibility), 31 sets 0x8 (name), 81 sets 0x10 (follower count) and
        // 80 sets 0x20 (follow button), so only the dependent views are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String displayNameViewModel = null;
        ChannelViewModel viewModel = userViewModel;
        SolsaRel solsaRelAvatarImage;
        boolean viewModelFollowed;
        int bioTextCount;
        int bioTextVisibility;
        int viewModelVisibleViewVISIBLEViewGONE;

        // 0x7d is every stored bit except the listener bit 0x2. Each mask below combines 0x1 (new
        // view model) and 0x40 (full refresh) with one property bit; for example, 0x45 = 0x40 |
        // 0x4 | 0x1 covers visibility.
        if ((dirtyFlags & 0x7dL) != 0) {
            // read viewModel.solsaRel
            solsaRelAvatarImage = (dirtyFlags & 0x41L) != 0 && viewModel != null ? viewModel.getSolsaRel() : null;
            if ((dirtyFlags & 0x45L) != 0) {
                boolean viewModelVisible;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                } else {
                    viewModelVisible = false;
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // A null view model counts as not visible, so extraText becomes GONE.
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible) ? (View.VISIBLE) : (View.GONE));
            } else {
                // The VISIBLE defaults in these else branches never reach a view, because each
                // value is applied only under the same mask that computes it.
                viewModelVisibleViewVISIBLEViewGONE = View.VISIBLE;
            }
            // read viewModel.followed
            viewModelFollowed = (dirtyFlags & 0x61L) != 0 && viewModel != null ? viewModel.getFollowed() : false;
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                // read viewModel.displayName
                displayNameViewModel = viewModel.getSolsaRel().getName();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    bioTextCount = viewModel.getSolsaRel().getFollowerCount();
                } else {
                    bioTextCount = 0;
                }
                // The follower count drives bioText: a count of 0 or less hides it (GONE), while a
                // count of 12 shows it with that count set. A null view model gives 0 and hides
                // it.
                boolean hasBioText = bioTextCount > 0;
                if((dirtyFlags & 0x51L) != 0) {
                    if(hasBioText) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                bioTextVisibility = ((hasBioText) ? (View.VISIBLE) : (View.GONE));
            } else {
                bioTextCount = 0;
                bioTextVisibility = View.VISIBLE;
            }
        } else {
            solsaRelAvatarImage = null;
            viewModelFollowed = false;
            bioTextCount = 0;
            bioTextVisibility = View.VISIBLE;
            viewModelVisibleViewVISIBLEViewGONE = View.VISIBLE;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ChannelBindings.bindChannelBackground(this.avatarImage, solsaRelAvatarImage, this.badgeImage);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, displayNameViewModel);
        }
        // Listeners are attached only on a full refresh, since they are final fields that never
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.followButton.setOnClickListener(followClickListener);
            this.container.setOnClickListener(channelClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ChannelBindings.setFollowButtonChecked(this.followButton, viewModelFollowed);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapter.setCount(this.bioText, bioTextCount);
            this.bioText.setVisibility(bioTextVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.extraText.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Source 1 opens the channel through the view model and does nothing if the view model is
     * null. Source 2 passes the clicked view and the possibly null view model to the listener.
     */
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChannelViewModel viewModel = userViewModel;
        ExploreCardClickListener presenter = followViewModel;

        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.openChannel(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.onCardClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
}
