/*
 * Holds a background view and a CoordinatorLayout root container. The constructor forwards binding
 * setup to ViewDataBinding and stores both as final fields; RootContainerBindingImpl builds it
 * from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootContainerBinding extends ViewDataBinding {

    public final View backgroundView;

    public final CoordinatorLayout rootContainer;

    public RootContainerBinding(Object bindingComponent, View root, int localFieldCount,
                                View backgroundView, CoordinatorLayout rootContainer, FrameLayout rootContainer1) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.rootContainer = rootContainer;
    }
}
