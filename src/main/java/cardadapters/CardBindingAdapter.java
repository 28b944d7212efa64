package cardadapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import text.StringChecks;

/** Binding adapters of the card layouts. */
public final class CardBindingAdapter {

    private CardBindingAdapter() {
    }

    /** Loads the image at {@code url} as the view's background; without a url the view keeps its own. */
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
}
