package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerImageBinding extends ViewDataBinding  {

	public final ShimmerFrameLayout shimmerLayout;
	public final ImageView imageView;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param shimmerLayout The bound view
     * @param imageView The bound view
     */
    public ShimmerImageBinding(Object bindingComponent, View root, int localFieldCount
        , ShimmerFrameLayout shimmerLayout, ImageView imageView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.imageView = imageView;
    }


}
