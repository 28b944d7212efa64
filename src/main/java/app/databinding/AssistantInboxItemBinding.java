/*
 * Holds the title, icon and subtitle views of one inbox row, along with the item and action
 * handler bound to it, and inflates that row layout. Both inflate paths end in
 * ViewDataBinding.inflateInternal with no parent, so the caller must attach the returned root
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;

import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.cgdb.android.googleplay.R;

public abstract class AssistantInboxItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    /**
     * These are plain public fields with no setter here, so assigning item or mData does not by
     * itself mark anything for rebinding.
     */
    public AssistantInboxItem item;
    public AssistantUserActionsHandler mData;

    public AssistantInboxItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , ImageView iconView
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Deprecated
    public static AssistantInboxItemBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so no parent layout params are applied. The cast
        // holds only if the layout's binding class is this type or a subclass of it.
        return (AssistantInboxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.assistant_landing_item_inbox, null, false, component);
    }

    public static AssistantInboxItemBinding inflate(LayoutInflater inflater
            ) {
        // Uses the app-wide default component, so any binding adapters registered on it apply to
        // this row.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
