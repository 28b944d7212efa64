/*
 * Abstract binding for the empty-inbox assistant item layout. It keeps the title, icon and
 * subtitle views plus fields for an AssistantInboxItem and an AssistantUserActionsHandler. Its
 * static inflate methods build the layout from R.layout.assistant_landing_item_inbox_empty and
 * return the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.listener.AssistantUserActionsHandler;

abstract public class InboxEmptyBinding extends ViewDataBinding {

    public AssistantInboxItem item;
    public AssistantUserActionsHandler actions;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;

    public InboxEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconView, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public static InboxEmptyBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InboxEmptyBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // With no parent and attachToRoot false, the view is inflated detached. The layout_
        // attributes on its root are therefore not applied as LayoutParams until the caller adds
        // it to a parent.
        return (InboxEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.assistant_landing_item_inbox_empty, null, false, bindingComponent);
    }
}
