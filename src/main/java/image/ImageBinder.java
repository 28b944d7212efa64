/*
 * Loads an image from a URL into an image view when the URL is non-empty, and hides the view
 * otherwise.
 */
package image;

import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;

import text.StringUtils;

public class ImageBinder {
    public static void loadImage(ImageView imageView, String url) {
        if (StringUtils.isNotEmpty(url)) {
            // Set to visible because an earlier call with an empty URL may have hidden this same
            // view.
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.fromUrl(imageView.getContext(), url)
                    .dontAnimate()
                    .into(imageView);
        } else {
            // nothing to show without a url
            imageView.setVisibility(View.GONE);
        }
    }
}
