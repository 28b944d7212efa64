/*
 * Abstract data-binding holder pairing a FrameLayout with the AppBarBinding of a nested layout, so
 * callers reach the nested views through mContent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    // views
    public final FrameLayout mFrameLayout;
    public final AppBarBinding mContent;

    public FrameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        , AppBarBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.mFrameLayout = frameLayout;
        this.mContent = content;
    }
}
