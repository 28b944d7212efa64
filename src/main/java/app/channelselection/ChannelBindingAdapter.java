/*
 * Draws a channel's rounded tile into an ImageView. When the channel has a cropped background
 * image URL, the image is loaded with a grey placeholder and error image, a centre crop, 16 px
 * rounded corners and a cross-fade. Otherwise a plain rounded shape filled with the channel's
 * colour becomes the view background.
 */
package app.channelselection;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.cgdb.android.googleplay.R;

import app.util.ColorUtils;
import app.image.ImageLoader;
import text.StringUtils;

public class ChannelBindingAdapter {

    /**
     * Binds the channel's image (or its background colour) to the view.
     */
    public static void setChannel(ImageView view, SolsaRel channel) {
        // A null channel is allowed here and is handled by bindBackground's fallback branch.
        bindBackground(view, channel);
    }

    public static void bindBackground(ImageView view, SolsaRel channel) {
        if (channel != null && StringUtils.isNotEmpty(channel.getCroppedBackgroundImageUrl())) {
            DrawableCrossFadeFactory config = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            ImageLoader.fromUrl(view, channel.getCroppedBackgroundImageUrl())
                    .placeholder(R.drawable.bg_rounded_grey)
                    .error(R.drawable.bg_rounded_grey)
                    .transform(new CenterCrop(), new RoundedCorners(16))
                    .transition(DrawableTransitionOptions.withCrossFade(config))
                    .into(view);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(16);
            drawable.setColor(ColorUtils.parseColor(channel != null ? channel.getBackgroundColor() : null, R.color.grey, view.getContext()));
            // Clears any image left from an earlier bind of a reused view, which would otherwise
            // cover the coloured background.
            view.setImageDrawable(null);
            view.setBackground(drawable);
        }
    }
}
