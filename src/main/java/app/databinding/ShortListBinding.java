/*
 * Binds a ConnectionsShortListCard to a short connections list: a RecyclerView, a layout, a
 * multi-state view, a title text with icon, and a clickable title. Three variables feed it: the
 * card, observed as local field 0 so its property notifications set dirty bits; a click handler
 * passed to the recycler setup; and a profile-actions presenter that this binding reads only on
 * title clicks. Each card property has its own bit, and executeBindings re-reads and re-applies
 * only the groups whose masks match, so a change to field 169 refreshes just the loading
 * animation. Title taps go through ClickListener to onItemClicked and then to the presenter's
 * openExplore.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FollowButtonBinder;
import app.cards.click.ArticleCardClickHandler;
import app.feature.ViewBindingAdapter;
import app.feedcard.ConnectionsShortListCard;
import app.profile.UserProfileActions;
import app.ui.callbacks.ClickListener;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

import app.profileheader.LabelBindingAdapter;

import java.util.List;

public class ShortListBinding extends RecyclerStateBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title icon is looked up by id, landing in slot 6 of the seven-slot bindings
        // array.
        sViewsWithIds.put(R.id.titleicon, 6);
    }
    public final TextView titleText;
    public final View.OnClickListener clickListener;

    /**
     * Bit 0x1 means the card was replaced, 0x2 the click handler, 0x4 the presenter; 0x8, 0x10,
     * 0x20 and 0x40 mark card fields 162, 169, 28 and 136, and 0x80 a full invalidate.
     */
    public long mDirtyFlags = -1L;
    public ShortListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShortListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (SCMultiStateView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
        );
        this.mRecyclerView.setTag(null);
        this.mLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.mStateView.setTag(null);
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        // Id 1 comes back as the position argument to onItemClicked, which ignores it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // Id 24 goes to setItem, 48 to setViewModel and 134 to setPresenter; any other id returns
        // false.
        if (24 == variableId) {
            setItem((ArticleCardClickHandler) variable);
        }
        else if (48 == variableId) {
            setViewModel((ConnectionsShortListCard) variable);
        }
        else if (134 == variableId) {
            setPresenter((UserProfileActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored without observation, so only replacing it sets bit 0x2 and makes the
     * recycler rebuild with it.
     */
    public void setItem(ArticleCardClickHandler Item) {
        this.mHeaderViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewModel(ConnectionsShortListCard ViewModel) {
        updateRegistration(0, ViewModel);
        this.mListViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setPresenter(UserProfileActions Presenter) {
        // Bit 0x4 appears in no mask in executeBindings, so a new presenter updates no view; it is
        // read fresh at click time instead.
        this.mItemViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ConnectionsShortListCard) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ConnectionsShortListCard ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowEmptyState = false;
        boolean notViewModelShowEmptyState = false;
        boolean viewModelNotFollowing = false;
        List<FollowButtonBinder> viewModelItems = null;
        boolean viewModelStopLoadingAnimation = false;
        ArticleCardClickHandler item = mHeaderViewModel;
        ConnectionsShortListCard viewModel = mListViewModel;
        AppConstants.ContentSource viewModelShortListType = null;
        String viewModelProfileId = null;

        // 0xfb covers every bit except the presenter's 0x4, so a presenter-only change skips all
        // reads.
        if ((dirtyFlags & 0xfbL) != 0) {
            // 0xe3 covers card replacement, the handler, fields 28 and 136, and a full invalidate;
            // type, profile id and items are read together because initRecyclerView takes them all
            // at once.
            if ((dirtyFlags & 0xe3L) != 0) {
                if (viewModel != null) {
                    viewModelShortListType = viewModel.getShortListType();
                    viewModelProfileId = viewModel.getProfileId();
                    viewModelItems = viewModel.getItems();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    viewModelShowEmptyState = viewModel.getShowEmptyState();
                }
                // With a null card the flag stays false and its inverse true, but the apply step
                // below is skipped for a null card anyway.
                notViewModelShowEmptyState = !viewModelShowEmptyState;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    viewModelStopLoadingAnimation = viewModel.getStopLoadingAnimation();
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (viewModel != null) {
                    viewModelNotFollowing = viewModel.isNotFollowing();
                }
            }
        }
        // Unlike the two blocks below, this runs even with a null card, passing null items, type
        // and profile id.
        if ((dirtyFlags & 0xe3L) != 0) {
            ConnectionsShortListCard.initRecyclerView(this.mRecyclerView, viewModelItems, viewModelShortListType, viewModelProfileId, item);
        }
        // The layout is shown only while the empty state is not: showEmptyState true hides
        // mLayout, and initEmptyState fills the state view.
        if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
            ViewBindingAdapter.setVisibleOrGoneIfInvisible(this.mLayout, notViewModelShowEmptyState);
            ConnectionsShortListCard.initEmptyState(this.mStateView, viewModelShowEmptyState, viewModel);
        }
        if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
            ConnectionsShortListCard.initTitle(this.titleText, this.mIcon, viewModel);
            ViewBindingAdapter.setVisibleOrGoneIfInvisible(this.mTitle, viewModelNotFollowing);
        }
        // Runs even with a null card, in which case false is passed.
        if ((dirtyFlags & 0x91L) != 0) {
            LabelBindingAdapter.bindLoading(this.mStateView, viewModelStopLoadingAnimation);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.mTitle.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClicked(int position, View v) {
        UserProfileActions presenter = mItemViewModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Taps before a presenter is set are ignored.
        if (presenterJavaLangObjectNull) {
            presenter.openExplore(v);
        }
    }
}
