/*
 * Abstract parent that holds a title, an icon and a subtitle view, plus the BaseCard mItem and
 * AssistantUserActionsHandler mClickHandler variables. IconTitleBinding extends it, writes these
 * variables through setItem and setClickHandler, and reads them when it binds text and handles
 * taps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.BaseCard;

public abstract class TitledIconItemBinding extends ViewDataBinding {

    // views
    @Nullable
    public final TextView mTitle;
    @Nullable
    public final ImageView mIcon;
    @Nullable
    public final TextView mSubtitle;
    // variables
    @Nullable
    public BaseCard mItem;
    @Nullable
    public AssistantUserActionsHandler mClickHandler;


    public TitledIconItemBinding(@Nullable Object bindingComponent, @NonNull View root,
                                    int localFieldCount, @Nullable TextView mTitle, @Nullable ImageView mIcon, @Nullable TextView mSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = mTitle;
        this.mIcon = mIcon;
        this.mSubtitle = mSubtitle;
    }
}
