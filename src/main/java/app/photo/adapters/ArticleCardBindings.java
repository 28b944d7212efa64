/*
 * Binds one image from an article's image list into a carousel card's ImageView, showing the
 * progress bar while Glide loads it. The load runs asynchronously, so the callback hides the bar
 * once the image is ready, or hides both views if the load fails.
 */
package app.photo.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.api.model.feed.ImageUrl;
import com.weldatra.cgdb.android.googleplay.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.image.ImageLoadCallback;
import app.image.ImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.image.GlideRequestOptions;

public class ArticleCardBindings extends ArticleCard {
    public ArticleCardBindings() {
        new ObservableInt(1);
    }

    public static void bindCarouselImage(final ImageView imageView, final ProgressBar progressBar, List<ImageUrl> articleImages, int position,
                                         String contentDescription) {
        final Context context = imageView.getContext();

        // Clearing first cancels any earlier request on a recycled view, so a stale load cannot
        // finish into it after this one starts.
        Glide.with(imageView).clear(imageView);
        progressBar.setVisibility(View.VISIBLE);
        // Visibility is reset because an earlier failed load may have left this view GONE.
        imageView.setVisibility(View.VISIBLE);
        GlideRequestOptions options = new GlideRequestOptions().placeholder(R.color.carousel_article_card_bg)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.color.article_card_overlay);

        // position must lie within the list, or get throws IndexOutOfBoundsException.
        final ImageUrl imageUrl = articleImages.get(position);
        final String url = imageUrl.getUrl();

        ImageLoader.loadWithOptions(context, options, url, imageView, new ImageLoadCallback<Drawable>() {
            @Override
            public void onReady() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
        });

        // Only the first image gets the description, and other positions keep whatever description
        // the view already had.
        if (position == 0 && StringUtils.isNotEmpty(contentDescription)) {
            imageView.setContentDescription(contentDescription);
        }
    }

}
