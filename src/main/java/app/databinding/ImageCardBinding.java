/*
 * Abstract binding for an image card with a badge and a label, bound to a FingerprintViewModel
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import viewmodel.FingerprintViewModel;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ImageView badgeView;
    public final TextView labelView;
    public FingerprintViewModel mViewModel;

    /**
     * The Guideline argument is accepted but not kept in a field, so only the four stored views
     * are reachable through this binding.
     */
    public ImageCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , ConstraintLayout rootLayout
            , ImageView badgeView
            , Guideline constraintBottom
            , TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.labelView = labelView;
    }

    public abstract void setViewModel(FingerprintViewModel viewModel);
}
