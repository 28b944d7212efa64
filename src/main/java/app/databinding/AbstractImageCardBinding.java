/*
 * Gives typed access to an image card's title, image, icon, container and subtitle, and carries
 * three mutable binding inputs: a position, an SCTLCItemDataModel and an ExpandPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.SCTLCItemDataModel;
import app.dialog.ExpandPresenter;

public abstract class AbstractImageCardBinding extends ViewDataBinding {

    public final TextView title;

    public final ImageView image;

    public final ImageView icon;

    public final ConstraintLayout container;

    public final TextView subtitle;

    /**
     * Boxed Integer, so it can be null until a position is given.
     */
    public Integer position;

    public SCTLCItemDataModel buttonItem;

    public ExpandPresenter dataModel;

    /**
     * Runs the base constructor first, then stores each card view in its final field.
     */
    public AbstractImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView title, ImageView image, ImageView icon,
                                       ConstraintLayout container, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.icon = icon;
        this.container = container;
        this.subtitle = subtitle;
    }


}
