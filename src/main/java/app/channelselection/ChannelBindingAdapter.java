package app.channelselection;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.cgdb.android.googleplay.R;

import color.ColorUtils;
import app.image.ImageLoader;
import n7.i_2;
import n7.z_2;
import p7.c_2;
import text.StringUtils;
import y7.a_2;

public class ChannelBindingAdapter {

    public static void bindBackground(ImageView view, SolsaRel channel) {
        if (channel != null && StringUtils.isNotEmpty(channel.getCroppedBackgroundImageUrl())) {
            a_2 config = new a_2.a_3().b(true).a();
            ImageLoader.fromUrl(view, channel.getCroppedBackgroundImageUrl())
                    .W(R.drawable.bg_rounded_grey)
                    .k(R.drawable.bg_rounded_grey)
                    .s1(new i_2(), new z_2(16))
                    .t1(c_2.i(config))
                    .z0(view);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(16);
            drawable.setColor(ColorUtils.parseColor(channel != null ? channel.getBackgroundColor() : null, R.color.grey, view.getContext()));
            view.setImageDrawable(null);
            view.setBackground(drawable);
        }
    }
}
