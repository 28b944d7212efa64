package app.slider;

import android.view.View;

/**
 * Told when a question's input view gains or loses focus.
 */
public interface FocusListener {
    void onFocusChange(View view, boolean hasFocus);
}
