/*
 * Abstract binding for an auth progress layout, keeping a CoordinatorLayout, a progress bar and a
 * message text view. Its AuthActionModel field is set through the abstract setProgressModel. The
 * constructor only stores view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.ui.AuthActionModel;

abstract public class ProgressBinding extends ViewDataBinding {

    public AuthActionModel progressModel;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final TextView messageText;

    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, ConstraintLayout bottomSheetLayout, ProgressBar progressBar,
        TextView titleText, TextView messageText, TextView primaryButtonText,
        TextView secondaryButtonText
    ) {
        // _localFieldCount sizes the base class's table of observable slots for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.messageText = titleText;
    }

    public abstract void setProgressModel(AuthActionModel progressModel);

}
