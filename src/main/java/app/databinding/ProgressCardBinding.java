/*
 * Abstract binding for a PollOption card with a progress bar. It stores a root layout, a title, a
 * progress bar and three image views, all nullable. It also exposes the PollOption state and an
 * AssistantUserActionsHandler click handler as public variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;

public abstract class ProgressCardBinding extends ViewDataBinding {

    // views
    @Nullable
    public final ConstraintLayout mRoot;
    @Nullable
    public final TextView mTitle;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView mIcon;
    @Nullable
    public final ProgressBar mProgress;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView mActionIcon;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView mSecondaryIcon;
    // variables
    @Nullable
    public PollOption mState;
    @Nullable
    public AssistantUserActionsHandler mClickHandler;


    /**
     * Each view is stored in the field of the same name. mState and mClickHandler are not set here
     * and start null.
     */
    public ProgressCardBinding(@Nullable Object bindingComponent, @NonNull View root,
                                  int localFieldCount, @Nullable ConstraintLayout mRoot, @Nullable TextView mTitle,
                                  @Nullable androidx.appcompat.widget.AppCompatImageView mIcon, @Nullable ProgressBar mProgress,
                                  @Nullable androidx.appcompat.widget.AppCompatImageView mActionIcon,
                                  @Nullable androidx.appcompat.widget.AppCompatImageView mSecondaryIcon) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
        this.mTitle = mTitle;
        this.mIcon = mIcon;
        this.mProgress = mProgress;
        this.mActionIcon = mActionIcon;
        this.mSecondaryIcon = mSecondaryIcon;
    }
}
