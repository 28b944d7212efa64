/*
 * Abstract binding for a shimmer placeholder that exposes the shimmer frame layout and an image
 * view. The constructor's img argument is stored as imageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding4 extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView imageView;

    public ShimmerBinding4(Object bindingComponent, View root, int localFieldCount
            , ShimmerFrameLayout shimmerLayout
            , ImageView img
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.imageView = img;
    }

}
