/*
 * Builds a ColorStateList for a selectable view by looking up each state combination in a source
 * list. On Lollipop and later the result has only two rows, selected and default, and every
 * resolved color has its alpha doubled up to 255. Earlier versions get one row for each pressed,
 * hovered and focused combination, both selected and not, at the source alpha.
 */
package app.ui.colors;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class ColorStateListHelper {
    /**
     * Evaluated once when the class loads. It picks the branch in createColorStateList and decides
     * whether resolveColor doubles alpha.
     */
    public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * Each array is a state set used both as a lookup key into the source list and as a row of the
     * built list. A combined set requires all of its states to be active together.
     */
    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_HOVERED_FOCUSED = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    public static final int[] STATE_HOVERED = new int[]{android.R.attr.state_hovered};

    public static final int[] STATE_SELECTED_PRESSED = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_HOVERED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_HOVERED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};

    private ColorStateListHelper() {
    } // prevent instantiation

    /**
     * A ColorStateList uses the first row whose states all match, so rows go from most specific to
     * least. With selected and pressed both active, the selected-pressed row wins over plain
     * selected or plain pressed. In the older branch, plain selected and the NOTHING fallback get
     * 0, so only pressed, hovered or focused states show a color.
     */
    public static ColorStateList createColorStateList(final ColorStateList colorList) {
        if (isLollipopOrLater) {
            // Two rows: selected views take the source's selected-pressed color. Every other state
            // falls through to NOTHING, which matches any state and takes the source's pressed
            // color.
            return new ColorStateList(
                    new int[][]{
                            STATE_SELECTED,
                            StateSet.NOTHING
                    },
                    new int[]{
                            resolveColor(colorList, STATE_SELECTED_PRESSED),
                            resolveColor(colorList, STATE_PRESSED)
                    });
        } else {
            // the selected and default states stay transparent
            return new ColorStateList(
                    new int[][]{
                            STATE_SELECTED_PRESSED,
                            STATE_SELECTED_HOVERED_FOCUSED,
                            STATE_SELECTED_FOCUSED,
                            STATE_SELECTED_HOVERED,
                            STATE_SELECTED,
                            STATE_PRESSED,
                            STATE_HOVERED_FOCUSED,
                            STATE_FOCUSED,
                            STATE_HOVERED,
                            StateSet.NOTHING},
                    new int[]{
                            resolveColor(colorList, STATE_SELECTED_PRESSED),
                            resolveColor(colorList, STATE_SELECTED_HOVERED_FOCUSED),
                            resolveColor(colorList, STATE_SELECTED_FOCUSED),
                            resolveColor(colorList, STATE_SELECTED_HOVERED),
                            0,
                            resolveColor(colorList, STATE_PRESSED),
                            resolveColor(colorList, STATE_HOVERED_FOCUSED),
                            resolveColor(colorList, STATE_FOCUSED),

                            resolveColor(colorList, STATE_HOVERED),
                            0
                    });
        }
    }

    public static int resolveColor(ColorStateList colorStateList, int[] stateSet) {
        final int result;
        if (colorStateList != null) {
            // The source's default color is used when none of its rows match the queried states. A
            // null source gives transparent, which stays 0 after doubling.
            result = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        } else {
            result = Color.TRANSPARENT;
        }

        // doubling the alpha on Lollipop and later
        return isLollipopOrLater ? doubleAlpha(result) : result;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int doubleAlpha(int color) {
        // Alpha is doubled and capped at 255 while the RGB part is kept. For example, alpha 0x40
        // (64) becomes 128, and alpha 0xA0 (160) would be 320, so it is capped to 255.
        final int alpha = Math.min(Color.alpha(color) * 2, 0xFF);
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
