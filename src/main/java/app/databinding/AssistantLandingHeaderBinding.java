/*
 * Holds typed references to a landing header's root layout, icon, arrow and title, plus the
 * LandingCard being shown; subclasses supply how setItem binds it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.LandingCard;

public abstract class AssistantLandingHeaderBinding extends ViewDataBinding {
    /**
     * Bound card; this abstract class never assigns it, since setItem has no body here.
     */
    public LandingCard mItem;
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ImageView arrow;
    public final TextView title;

    public AssistantLandingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , ImageView icon
        , ImageView arrow
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
    }
    public abstract void setItem(LandingCard Item);
}
