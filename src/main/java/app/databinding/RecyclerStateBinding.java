/*
 * Abstract data-binding holder for a list screen: a RecyclerView with a RelativeLayout, an
 * SCMultiStateView, and a container with a title and an icon. It carries three variable fields of
 * unrelated types for list, item and header, which a concrete subclass fills. This class itself
 * only stores the six view references handed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.cards.click.ArticleCardClickHandler;
import app.feedcard.ConnectionsShortListCard;
import app.profile.UserProfileActions;

public abstract class RecyclerStateBinding extends ViewDataBinding {
    // variables
    public ConnectionsShortListCard mListViewModel;
    public UserProfileActions mItemViewModel;
    public ArticleCardClickHandler mHeaderViewModel;
    // views
    public final RecyclerView mRecyclerView;
    public final RelativeLayout mLayout;
    public final SCMultiStateView mStateView;
    public final LinearLayout mContainer;
    public final TextView mTitle;
    public final ImageView mIcon;

    /**
     * Each view argument is stored in the field of the same role, so callers must pass the views
     * after localFieldCount in exactly this order.
     */
    public RecyclerStateBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , RelativeLayout layout
        , SCMultiStateView stateView
        , LinearLayout container
        , TextView title
        , ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mLayout = layout;
        this.mStateView = stateView;
        this.mContainer = container;
        this.mTitle = title;
        this.mIcon = icon;
    }
}
