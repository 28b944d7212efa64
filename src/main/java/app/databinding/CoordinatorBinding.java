/*
 * Holds a coordinator layout and an included ToolbarBinding as header. The constructor passes
 * component, root and field count to ViewDataBinding, then stores the header binding and the
 * CoordinatorLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public final ToolbarBinding header;

    public final CoordinatorLayout rootContainer;

    public CoordinatorBinding(Object bindingComponent, View root, int localFieldCount,
                              ToolbarBinding header, CoordinatorLayout rootContainer, FrameLayout rootContainer1) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.rootContainer = rootContainer;
    }
}
