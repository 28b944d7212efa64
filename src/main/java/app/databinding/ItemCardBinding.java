package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SwipeLayout;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.TodoItem;

public abstract class ItemCardBinding extends ViewDataBinding  {

	public final TextView titleText;
	public final ImageView iconImage;
	public final SwipeLayout swipeLayout;
	public final TextView subtitleText;
    public TodoItem itemViewModel;
    public AssistantUserActionsHandler actionViewModel;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param titleText The bound view
     * @param iconImage The bound view
     * @param swipeLayout The bound view
     * @param subtitleText The bound view
     */
    public ItemCardBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText, Barrier bottomBarrier, ImageView iconImage, SwipeLayout swipeLayout
        , TextView subtitleText
    ) {
        super( bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.swipeLayout = swipeLayout;
        this.subtitleText = subtitleText;
    }

}
