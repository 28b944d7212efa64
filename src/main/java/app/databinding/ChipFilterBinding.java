/*
 * Abstract binding for a filter screen with a title, a chip row, a search row, a sort row, left
 * and right icons and two multi-state views. It is bound to a FeedBinder filter model and an
 * OverflowMenuBottomSheet sort option. The constructor stores the views a subclass passes in,
 * keeping fragmentContent under the name contentLayout. Subclasses implement both setters, while
 * getFilterModel returns the field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.feed2.FeedBinder;
import app.likes.OverflowMenuBottomSheet;

abstract public class ChipFilterBinding extends ViewDataBinding {

    /**
     * Current filter model. getFilterModel reads it directly, and the subclass's setFilterModel is
     * where it changes.
     */
    public FeedBinder filterModel;
    public OverflowMenuBottomSheet sortOption;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScroll;
    public final TextView resultsText;
    public final LinearLayout chipRow;
    public final SCMultiStateView stateView;
    public final ImageView clearIcon;
    public final ImageView searchIcon;
    public final ConstraintLayout contentLayout;
    public final LinearLayout sortRow;
    public final TextView countText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final SCMultiStateView loadingStateView;

    public ChipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, ChipGroup chipGroup,
        HorizontalScrollView chipScroll, TextView resultsText, LinearLayout chipRow,
        SCMultiStateView stateView, LinearLayout chipViews, ImageView clearIcon,
        ImageView searchIcon, LinearLayout searchViews, ConstraintLayout fragmentContent,
        LinearLayout sortRow, TextView countText, TextView sortButton,
        ImageView leftIcon, ImageView rightIcon, SCMultiStateView loadingStateView
    ) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chipGroup = chipGroup;
        this.chipScroll = chipScroll;
        this.resultsText = resultsText;
        this.chipRow = chipRow;
        this.stateView = stateView;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.contentLayout = fragmentContent;
        this.sortRow = sortRow;
        this.countText = sortButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.loadingStateView = loadingStateView;
    }

    /**
     * Left to subclasses, which decide how a new filter model reaches the views.
     */
    public abstract void setFilterModel(FeedBinder filterModel);

    public FeedBinder getFilterModel() {
        return filterModel;
    }

    /**
     * Also implemented by subclasses, which are responsible for keeping the sortOption field
     * current.
     */
    public abstract void setSortOption(OverflowMenuBottomSheet sortOption);

}
