package cards;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.weldatra.advodroid.ui.common.TitledTextView;

import app.core.LandingAssets;

/**
 * Binding adapters of the program's cards: the colour of their buttons and the letter spacing of their titled texts.
 */
public final class CardBindingAdapter {

    private CardBindingAdapter() {
    }

    /** Tints the button with the given colour, or with the program's primary colour when none is given. */
    public static void bindButton(Button button, Integer color) {
        int tint = color != null ? color : LandingAssets.getPrimaryColor(button.getContext());
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(tint));
    }

    /** Spaces the letters of the view's title and body by the given amount, or by the view's own values when none is given. */
    public static void applyLetterSpacing(TitledTextView view, Float spacing) {
        view.titleView.setLetterSpacing(spacing != null ? spacing : view.titleLetterSpacing);
        view.bodyView.setLetterSpacing(spacing != null ? spacing : view.bodyLetterSpacing);
    }

    /** Shows the drawable {@code iconRes} in the view, sized {@code sizeDp} dp square. */
    public static void bindIcon(ImageView icon, int iconRes, int sizeDp) {
        int size = Math.round(sizeDp * icon.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        if (params != null) {
            params.width = size;
            params.height = size;
            icon.setLayoutParams(params);
        }
        icon.setImageResource(iconRes);
    }
}
