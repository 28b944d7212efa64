package cards;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldatra.advodroid.ui.common.TitledTextView;

import app.core.LandingAssets;
import text.StringChecks;

/**
 * Binding adapters of the program's cards: the colour of their buttons, the letter spacing of their titled texts, their
 * icons and their background images.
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

    /** Loads the image at {@code url} as the view's background; without a url, or when it fails, the view keeps its own. */
    public static void setBackgroundUrl(View view, @Nullable String url) {
        if (StringChecks.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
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
