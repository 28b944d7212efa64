/*
 * Abstract binding for an icon item. It exposes the image and the root layout, and carries the
 * item model, the presenter and the item's index for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.SCTLCItemDataModel;
import app.dialog.ExpandPresenter;

public abstract class IconLayoutBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public SCTLCItemDataModel mViewModel;
    public ExpandPresenter mData;
    /**
     * This is a boxed Integer, so it stays null until an index is assigned.
     */
    public Integer mIndex;

    public IconLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

}
