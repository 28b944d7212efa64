package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * Color helpers: parsing with a fallback, alpha and lightness, state lists, and light or dark checks.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Parses the color string ("#RRGGBB", "#AARRGGBB" or a color name); the fallback color resource when it is
     * empty or malformed.
     */
    public static int parseColor(String value, int fallbackColorRes, Context context) {
        if (value != null && !value.trim().isEmpty()) {
            String color = value.trim();
            if (!color.startsWith("#") && color.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
                color = "#" + color;
            }
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // fall back below
            }
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }

    /** See {@link #parseColor}. */
    public static int resolveColor(String value, int fallbackColorRes, Context context) {
        return parseColor(value, fallbackColorRes, context);
    }

    /** See {@link #parseColor}. */
    public static int getColor(String value, int fallbackColorRes, Context context) {
        return parseColor(value, fallbackColorRes, context);
    }

    /** The color with its alpha set to the fraction (0 transparent, 1 opaque). */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /** See {@link #withAlpha}. */
    public static int fade(int color, float alpha) {
        return withAlpha(color, alpha);
    }

    /** The color blended toward white by the fraction (0 unchanged, 1 white), keeping its alpha. */
    public static int lighten(int color, float amount) {
        float f = Math.max(0f, Math.min(1f, amount));
        int r = Math.round(Color.red(color) + (255 - Color.red(color)) * f);
        int g = Math.round(Color.green(color) + (255 - Color.green(color)) * f);
        int b = Math.round(Color.blue(color) + (255 - Color.blue(color)) * f);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    /** Returns true if the color is dark (its luminance is below one half). */
    public static boolean isDarkColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5;
    }

    /** Returns true if the bitmap, scaled to width by height, is light on average. */
    public static boolean isLight(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return false;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        double total = 0;
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pixel : pixels) {
            total += androidx.core.graphics.ColorUtils.calculateLuminance(pixel | 0xFF000000);
        }
        return total / pixels.length >= 0.5;
    }

    /** Draws the drawable on a bitmap of its size (1 by 1 when it has none). */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A state list: the checked color when checked, the default color otherwise. */
    public static ColorStateList createStateList(int checkedColor, int defaultColor) {
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checkedColor, defaultColor});
    }

    /** A state list: the selected color when selected, the pressed color when pressed, the default otherwise. */
    public static ColorStateList stateList(int selectedColor, int pressedColor, int defaultColor) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}},
                new int[]{selectedColor, pressedColor, defaultColor});
    }

    /** A random opaque, mid-light color (for placeholders). */
    public static int randomColor(Random random, Context context) {
        float[] hsv = {random.nextInt(360), 0.35f + random.nextFloat() * 0.25f, 0.75f + random.nextFloat() * 0.2f};
        return Color.HSVToColor(hsv);
    }
}
