/*
 * Binds a FollowButtonBinder to a card with a background image, a title, a follow icon and a
 * follower count, and routes two clicks. The model is observed as local field 0. Title, following
 * state and follower count each have their own property bit, so a change to one redraws only its
 * view. A whole-model change (0x1) or a full rebind (0x20) redraws all of them. Clicking the
 * follow icon passes the icon and the model to the ArticleCardClickHandler; clicking the root
 * layout asks the model to open its channel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.binding.FollowButtonBinder;
import app.cards.click.ArticleCardClickHandler;
import app.photo.adapters.ChannelCtaCard;
import app.ui.callbacks.ClickListener;

public class FeedImageBinding extends ImageProgressBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Places the views with the imageoverlay and loading ids at slots 6 and 7, which the
     * constructor passes to the superclass as an image view and a progress bar.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.imageoverlay, 6);
        viewIdMap.put(com.weldatra.cgdb.android.googleplay.R.id.loading, 7);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CardView cardView;
    // listeners
    public final View.OnClickListener overlayClickListener;
    public final View.OnClickListener loadingClickListener;

    /**
     * Replaced by 0x20 in the constructor's invalidateAll. Outside executeBindings' local copy it
     * is accessed under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public FeedImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,  ViewDataBinding.mapBindings(bindingComponent, view, 8,
                includedLayouts, viewIdMap));
    }
    public FeedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the content model. Slots 2 to 7 go to the
        // superclass, and slots 0 and 1 are the card and root layout.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (ProgressBar) bindings[7]
        );
        this.imageOne.setTag(null);
        this.titleText.setTag(null);
        this.imageTwo.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 2 is the follow icon's listener and id 1 is the root layout's; onItemClicked switches
        // on these ids.
        this.overlayClickListener = new ClickListener(this, 2);
        this.loadingClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentViewModelTitle = null;
        // The content model lives in imageModel; setContentViewModel writes it there.
        final FollowButtonBinder contentViewModel = this.imageModel;
        boolean contentViewModelIsFollowing = false;
        int contentViewModelFollowerCount = 0;

        // 0x3d is every bit except 0x2. A new action handler redraws nothing, because the handler
        // is read only when the follow icon is clicked.
        if ((dirtyFlags & 0x3dL) != 0) {

                // 0x29 is full rebind, new model, or property 183 (0x8). The title is re-read only
                // then.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (contentViewModel != null) {
                        // read contentViewModel.getTitle()
                            contentViewModelTitle = contentViewModel.getTitle();
                        }
                }

                // 0x25 is full rebind, new model, or property 80 (0x4).
                if ((dirtyFlags & 0x25L) != 0) {

                    if (contentViewModel != null) {
                        // read contentViewModel.isFollowing()
                        contentViewModelIsFollowing = contentViewModel.isFollowing();
                    }
                }

                // 0x31 is full rebind, new model, or property 81 (0x10). With a null model the
                // count stays 0, and 0 is what gets bound.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (contentViewModel != null) {
                        // read contentViewModel.getFollowerCount()
                        contentViewModelFollowerCount = contentViewModel.getFollowerCount();
                    }
                }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // The background is rebound only for a new model or a full rebind. Property changes
            // never reach it.
            ChannelCtaCard.bindBackground(this.imageOne, this.imageThree, this.progressBar, contentViewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.setText(this.titleText, contentViewModelTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                    // Both listeners are attached once per full rebind; what they do is decided at
                    // click time.
                    this.imageTwo.setOnClickListener(this.overlayClickListener);
                    this.rootLayout.setOnClickListener(this.loadingClickListener);
            }
            // For example, property 80 sets 0x4. The local flags then match 0x25 but not 0x29 or
            // 0x31, so only the follow icon is updated.
            if ((dirtyFlags & 0x25L) != 0) {
                    FollowButtonBinder.setFollowIcon(this.imageTwo, contentViewModelIsFollowing);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    FollowButtonBinder.setFollowerText(this.subtitleText, contentViewModelFollowerCount);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so it refreshes all views and
                // wires both listeners.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentViewModel((FollowButtonBinder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContentViewModel(FollowButtonBinder ContentViewModel, int fieldId) {
        // Maps property ids to bits: 0 to 0x1, 80 to 0x4 (following), 183 to 0x8 (title) and 81 to
        // 0x10 (follower count). Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 24 sets the handler and 48 sets the model; any other id returns false.
        if (24 == variableId) {
            setActionHandler((ArticleCardClickHandler) variable);
        }
        else if (48 == variableId) {
            setContentViewModel((FollowButtonBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentViewModel(@Nullable FollowButtonBinder ContentViewModel) {
        // Registration comes before the field is stored, so observation moves from the old model
        // to the new one.
        updateRegistration(0, ContentViewModel);
        this.imageModel = ContentViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setActionHandler(@Nullable ArticleCardClickHandler ActionHandler) {
        // The handler is stored in progressModel and is read back from there in onItemClicked.
        this.progressModel = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClicked(int sourceId, View view) {
        switch (sourceId) {
            case 2 : {
                // localize variables for thread safety
                ArticleCardClickHandler actionHandler = this.progressModel;
                FollowButtonBinder contentViewModel = this.imageModel;
                // Passes imageTwo itself rather than the clicked view, together with the possibly
                // null model; nothing happens without a handler.
                if (actionHandler != null) {
                    actionHandler.onChannelCardFollowClick(this.imageTwo, contentViewModel);
                }
                break;
            }
            case 1 : {
                ChannelCtaCard channelCard = this.imageModel;
                // With no model the click is ignored. Otherwise the model receives the clicked
                // root layout and itself.
                if (channelCard != null) {
                    channelCard.openChannel(view, channelCard);
                }
                break;
            }
        }
    }
    /* dirty flags
        0x1L: contentViewModel
        0x2L: actionHandler
        0x4L: contentViewModel.isFollowing
        0x8L: contentViewModel.title
        0x10L: contentViewModel.followerCount
        0x20L: full rebind
    */
}
