package binding;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.annotation.AnimRes;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters shared by several layouts: visibility, progress, list adapter and animations.
 */
public final class CommonBindingAdapters {

    private static final long PROGRESS_ANIMATION_DURATION = 500L;

    private CommonBindingAdapters() {
    }

    /**
     * Shows the view when {@code visible}, else hides it ({@link View#GONE}).
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the visibility of the view ({@link View#VISIBLE}, {@link View#INVISIBLE} or {@link View#GONE}).
     */
    @BindingAdapter("visibility")
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Sets the progress of the bar from a percentage such as "42" or "42%"; animates it from 0 when
     * {@code animate}. A missing or unreadable percentage sets 0.
     */
    @BindingAdapter({"progress", "animate"})
    public static void setProgress(ProgressBar progressBar, String percent, boolean animate) {
        int progress = parsePercent(percent);
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, progress);
            animator.setDuration(PROGRESS_ANIMATION_DURATION);
            animator.start();
        } else {
            progressBar.setProgress(progress);
        }
    }

    /**
     * Attaches the adapter to the list, unless it is attached already.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Scrolls the list to the item at {@code index} (ignored when negative).
     */
    @BindingAdapter("scrollToIndex")
    public static void scrollToIndex(RecyclerView recyclerView, int index) {
        if (index >= 0) {
            recyclerView.scrollToPosition(index);
        }
    }

    /**
     * Plays the animation {@code animRes} on the view while {@code animate} is true, else stops it.
     */
    @BindingAdapter({"bounce", "bounceAnimation"})
    public static void setBounceAnimation(View view, boolean animate, @AnimRes int animRes) {
        if (animate) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
        } else {
            view.clearAnimation();
        }
    }

    private static int parsePercent(String percent) {
        if (percent == null) {
            return 0;
        }
        String digits = percent.replace("%", "").trim();
        try {
            return Math.round(Float.parseFloat(digits));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
