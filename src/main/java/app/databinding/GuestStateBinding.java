/*
 * Binds the guest-state screen: an action button, an icon, a title and a message, all fed from an
 * ActionModel. inflate uses the default component, and inflateWithComponent inflates
 * R.layout.common_guest_state without attaching it, so the caller adds the root to its parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.guest.ActionModel;

import com.weldatra.cgdb.android.googleplay.R;

public abstract class GuestStateBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView messageView;
    /**
     * Only the abstract setViewModel is declared here, so the concrete binding decides how a model
     * reaches the button, the icon and the two text views.
     */
    public ActionModel mGuestViewModel;

    public GuestStateBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton
            , ImageView iconView
            , AppCompatTextView titleView
            , AppCompatTextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    @Deprecated
    public static GuestStateBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The cast fails if the layout is bound to an unrelated binding class.
        return (GuestStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_guest_state, null, false, component);
    }

    public static GuestStateBinding inflate(LayoutInflater inflater
            ) {
        // Delegates with DataBindingUtil's default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ActionModel viewModel);
}
