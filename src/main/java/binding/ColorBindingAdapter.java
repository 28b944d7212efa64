package binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for click handling and padding of container views.
 */
public final class ColorBindingAdapter {

    private ColorBindingAdapter() {
    }

    /**
     * Sets {@code listener} as the click listener of the view while {@code clickable}; removes it otherwise.
     */
    @BindingAdapter({"onClick", "clickable"})
    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(clickable ? listener : null);
        view.setClickable(clickable);
    }

    /**
     * Sets the bottom padding of the view, in pixels.
     */
    @BindingAdapter("paddingBottom")
    public static void setPaddingBottom(View view, float paddingBottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                Math.round(paddingBottom));
    }
}
