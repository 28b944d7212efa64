/*
 * Gives typed access to a channel-selection screen: back button, coordinator layout, list,
 * divider, done button, search input and empty-state text. It holds no model field of its own; a
 * ChannelSelectionViewModel is handed over through the abstract setViewModel, which each concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;

public abstract class AbstractChannelBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final CoordinatorLayout coordinator;

    public final RecyclerView list;

    public final View divider;

    public final Button doneButton;

    public final EditText searchInput;

    public final TextView emptyText;

    /**
     * The superclass constructor runs first with the component, root and observed-field count;
     * each stored view is then fixed in a final field for the binding's lifetime.
     */
    public AbstractChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, ImageButton backButton,
                                     CoordinatorLayout coordinator, RecyclerView list, View divider,
                                     Button doneButton, LinearLayout searchPanel,
                                     EditText searchInput, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.list = list;
        this.divider = divider;
        this.doneButton = doneButton;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
    }

    /**
     * Subclasses define how the model is kept and how its arrival triggers a rebind.
     */
    public abstract void setViewModel(ChannelSelectionViewModel viewModel);
}
