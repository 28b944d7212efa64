/*
 * Holds a CoordinatorLayout and an SCMultiStateView. The constructor's root parameter is the view
 * handed to ViewDataBinding, while root1 is the one stored in the field named root; the two
 * parameters are separate and need not be the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class CoordinatorMultiStateBinding extends ViewDataBinding {

    public final CoordinatorLayout root;

    public final SCMultiStateView stateView;

    public CoordinatorMultiStateBinding(Object bindingComponent, View root, int localFieldCount,
                                        CoordinatorLayout root1, SCMultiStateView stateView, FrameLayout rootContainer) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.stateView = stateView;
    }
}
