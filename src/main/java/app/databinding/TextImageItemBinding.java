package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.TodosLandingCard;

public abstract class TextImageItemBinding extends ViewDataBinding {

    // views
    @Nullable
    public final TextView mTitle;
    @Nullable
    public final ImageView mIcon;
    // variables
    @Nullable
    public TodosLandingCard mItem;


    /**
     * Either view argument may be null and is stored unchanged, so code using mTitle or mIcon must
     * check for null first.
     */
    public TextImageItemBinding(@Nullable Object bindingComponent, @NonNull View root,
                                   int localFieldCount, @Nullable TextView mTitle, @Nullable ImageView mIcon) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = mTitle;
        this.mIcon = mIcon;
    }
}
