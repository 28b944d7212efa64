/*
 * Builds a color filter that applies a tint list to a drawable in its current state. It returns
 * null when either the tint or the mode is missing.
 */
package app.ui.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public class DrawableTintHelper {

    private DrawableTintHelper() {
    }

    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint != null && tintMode != null) {
            // Falls back to 0, which is transparent, when no entry matches the drawable's state.
            int color = tint.getColorForState(drawable.getState(), 0);
            return new PorterDuffColorFilter(color, tintMode);
        }
        return null;
    }


}
