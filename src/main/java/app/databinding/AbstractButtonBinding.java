/*
 * Exposes a dialog-style layout's close button, title, action button, container, subtitle and
 * icon, with two model fields, a DialogButtonHandler and a TitledItemModel, that start null.
 * Concrete subclasses implement the two abstract setters through which models reach the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import callbacks.DialogButtonHandler;
import app.binding.model.TitledItemModel;

public abstract class AbstractButtonBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final TextView titleText;

    public final Button actionButton;

    public final ConstraintLayout layout;

    public final TextView subtitle;

    public final ImageView icon;

    public DialogButtonHandler itemModel;

    public TitledItemModel headerModel;

    /**
     * Passes the base arguments to ViewDataBinding, then stores each kept view once in its final
     * field, so the references never change afterwards.
     */
    public AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageButton closeButton, Guideline closeGuideline,
                                    Guideline textGuideline, Guideline imageGuideline,
                                    TextView titleText, Button actionButton,
                                    ConstraintLayout layout, TextView subtitle, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.layout = layout;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /**
     * Abstract: each concrete binding decides how a new handler is stored and when the views
     * refresh; setHeaderModel follows the same pattern.
     */
    public abstract void setItemModel(DialogButtonHandler itemModel);

    public abstract void setHeaderModel(TitledItemModel headerModel);
}
