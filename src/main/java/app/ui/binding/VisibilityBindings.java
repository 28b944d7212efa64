package app.ui.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapter that shows or hides a view from a boolean.
 */
public final class VisibilityBindings {

    private VisibilityBindings() {
    }

    /**
     * Shows the view when {@code visible}, else hides it ({@link View#GONE}).
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
