package app.assistant5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Convenience helper that either sets the view to GONE or VISIBLE after animation
 *
 */
public class HideOnEndListener extends AnimatorListenerAdapter {

    public View view;

    public boolean gone;

    public HideOnEndListener(View view, boolean gone) {
        this.view = view;
        this.gone = gone;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
