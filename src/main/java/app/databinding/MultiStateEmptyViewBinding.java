package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

import app.guest.ActionModel;

/**
 * Binding of common_multi_state_empty_view: the icon, title, message and button of an empty (or error) state.
 */
public abstract class MultiStateEmptyViewBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView messageText;
    @Nullable
    public ActionModel mModel;

    public MultiStateEmptyViewBinding(Object bindingComponent, View root, int localFieldCount,
                                      Button actionButton, ImageView icon, TextView titleText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static MultiStateEmptyViewBinding inflate(LayoutInflater inflater) {
        return (MultiStateEmptyViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.common_multi_state_empty_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ActionModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable ActionModel model);
}
