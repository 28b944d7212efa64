package submission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.weldatra.cgdb.android.googleplay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * View helpers: keyboard, sizes, tints, backgrounds, status bar, loading and no-connection feedback, and
 * saving images to files.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    // ---- keyboard

    /** Hides the soft keyboard from the activity's focused view, or its window. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard of the activity that the context wraps. */
    public static void hideKeyboard(Context context) {
        hideKeyboard(findActivity(context));
    }

    /** See {@link #hideKeyboard(Activity)}. */
    public static void hideKeyboardInActivity(Activity activity) {
        hideKeyboard(activity);
    }

    /** See {@link #hideKeyboard(Context)}. */
    public static void hideKeyboardInContext(Context context) {
        hideKeyboard(context);
    }

    /** See {@link #hideKeyboard(Activity)}. */
    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    /** Hides the keyboard when a view without text input (a choice) takes the focus. */
    public static void handleFocus(View view) {
        hideKeyboard(view);
    }

    /** Hides the keyboard and clears the focus before the activity opens another screen. */
    public static void prepareActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        hideKeyboard(activity);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }

    /** Hides the keyboard and finishes the activity. */
    public static void onActivityExit(Activity activity) {
        if (activity == null) {
            return;
        }
        hideKeyboard(activity);
        activity.finish();
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyboard(Context context, View view) {
        showKeyboard(view);
    }

    // ---- sizes

    /** Converts density-independent pixels to pixels. */
    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                resources(context).getDisplayMetrics()));
    }

    /** Converts density-independent pixels to pixels, see {@link #dpToPx}. */
    public static int toPixelSize(float dp, Context context) {
        return dpToPx(dp, context);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return resources(context).getDisplayMetrics().widthPixels;
    }

    /** The screen width in pixels, as a request parameter. */
    public static String getScreenWidth() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    /** The screen width in pixels, as a request parameter. */
    public static String getWidth() {
        return getScreenWidth();
    }

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return resources(context).getDisplayMetrics().heightPixels;
    }

    /** Returns true if the app shows the dark theme. */
    public static boolean isDarkMode(Context context) {
        int mode = resources(context).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    // ---- tints and backgrounds

    /** Tints the drawable in place with the color and returns it; null stays null. */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    /** See {@link #tint}. */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        return tint(drawable, color);
    }

    /** See {@link #tint}. */
    public static Drawable setTint(Drawable drawable, int color) {
        return tint(drawable, color);
    }

    /** A rounded, outlined button background in the color. */
    public static Drawable createButtonBackground(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(Resources.getSystem().getDisplayMetrics().density * 4);
        background.setStroke(Math.round(Resources.getSystem().getDisplayMetrics().density), color);
        background.setColor(ColorStateList.valueOf(0));
        return background;
    }

    /**
     * Sets the drawable as the view's background, tinted with {@code tintColor} if given, and tells
     * {@code loadingListener} (if given) that loading is over.
     */
    public static void applyBackground(View view, Drawable background, Integer tintColor,
                                       Consumer<Boolean> loadingListener) {
        if (view != null) {
            if (background != null && tintColor != null) {
                tint(background.mutate(), tintColor);
            }
            view.setBackground(background);
        }
        if (loadingListener != null) {
            loadingListener.accept(false);
        }
    }

    /** See {@link #applyBackground}. */
    public static void setBackgroundImage(View view, Drawable background, Integer tintColor,
                                          Consumer<Boolean> loadingListener) {
        applyBackground(view, background, tintColor, loadingListener);
    }

    /** Pads the view by the system bars' insets: at the top and/or the bottom. */
    public static void applyPadding(View view, final boolean top, final boolean bottom) {
        if (view == null) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int topPadding = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottomPadding = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left, topPadding + (top ? bars.top : 0), right, bottomPadding + (bottom ? bars.bottom : 0));
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** Colors the status bar of the window. */
    public static void setStatusBarColor(Window window, int color) {
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    // ---- loading and connection feedback

    /** Shows or hides the progress bars of the activity's screen. */
    public static void setLoadingVisible(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            setProgressBarsVisible(content, visible);
        }
    }

    /** See {@link #setLoadingVisible}. */
    public static void setProgressVisible(Activity activity, boolean visible) {
        setLoadingVisible(activity, visible);
    }

    /** Tells the user the network is offline; finishes the activity if {@code finish}. */
    public static void showNoConnection(Activity activity, boolean finish) {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, R.string.network_offline, Toast.LENGTH_SHORT).show();
        if (finish && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** See {@link #showNoConnection}. */
    public static void showNoConnectionMessage(Activity activity, boolean finish) {
        showNoConnection(activity, finish);
    }

    /** See {@link #showNoConnection}. */
    public static void showConnectionError(Activity activity, boolean finish) {
        showNoConnection(activity, finish);
    }

    // ---- files

    /** A file of the name in the app's cache folder. */
    public static File createFile(Context context, String name) {
        File folder = context.getCacheDir();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name);
    }

    /** A file at the path in the app's external files folder (the internal one when there is none). */
    public static File getExternalFile(Context context, String path) {
        File folder = context.getExternalFilesDir(null);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        return new File(folder, path);
    }

    /** Writes the bitmap to the file as PNG; returns true on success. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the drawable to a PNG file named after the id in the cache folder; returns its URI, null on failure. */
    public static String saveDrawable(Context context, Drawable drawable, String id) {
        if (context == null || drawable == null) {
            return null;
        }
        File file = createFile(context, id + ".png");
        return saveBitmap(toBitmap(drawable), file) ? Uri.fromFile(file).toString() : null;
    }

    private static Bitmap toBitmap(Drawable drawable) {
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

    private static void setProgressBarsVisible(View view, boolean visible) {
        if (view instanceof ProgressBar) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setProgressBarsVisible(group.getChildAt(i), visible);
            }
        }
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    private static Resources resources(Context context) {
        return context != null ? context.getResources() : Resources.getSystem();
    }
}
