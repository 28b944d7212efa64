/*
 * Abstract binding for the command search examples layout. It keeps only the root LinearLayout and
 * offers static inflate methods that build the layout through ViewDataBinding.inflateInternal
 * without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public abstract class CommandSearchExamplesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout mRoot;


    /**
     * mCommandText and mText are accepted but not stored, so only mRoot can be reached from this
     * binding.
     */
    public CommandSearchExamplesBinding(@Nullable Object bindingComponent, @NonNull View root,
                                           int localFieldCount, @Nullable ConstraintLayout mCommandText,
                                           @NonNull LinearLayout mRoot, @Nullable TextView mText) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
    }
    public static CommandSearchExamplesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form using DataBindingUtil's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommandSearchExamplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToParent set to false, so the returned root is detached
        // and the caller must add it to a hierarchy.
        return (CommandSearchExamplesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.command_search_examples, null, false, bindingComponent);
    }
}
