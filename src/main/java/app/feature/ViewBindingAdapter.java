package app.feature;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.imageloading.ImageCategory;
import com.weldatra.cgdb.android.googleplay.R;

import java.text.NumberFormat;

import text.StringUtils;

/**
 * Binding adapters for views: visibility, state flags and images loaded from URLs.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /*--------------------------------------- Visibility ---------------------------------------*/

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Shows the view, or removes it from the layout instead of leaving it invisible. */
    public static void setVisibleOrGoneIfInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the expandable part of an item while it is expanded. */
    public static void setExpandedVisible(View view, boolean expanded) {
        view.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /*--------------------------------------- State ---------------------------------------*/

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void bindHighlighted(View view, boolean highlighted) {
        view.setActivated(highlighted);
    }

    public static void setContentDescription(View view, @Nullable String description) {
        view.setContentDescription(description);
    }

    /** The expand / collapse arrow at the end of the button. */
    public static void setExpandedIcon(Button button, boolean expanded) {
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more, 0);
    }

    /** The expand / collapse arrow shown by an image. */
    public static void setExpandedIcon(ImageView imageView, boolean expanded) {
        imageView.setImageResource(expanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
    }

    /*--------------------------------------- Text ---------------------------------------*/

    public static void setCount(TextView view, int count) {
        view.setText(NumberFormat.getIntegerInstance().format(count));
    }

    /** Sets the text (leaving the cursor alone when it is unchanged) and the number of lines shown. */
    public static void bindText(EditText view, int maxLines, @Nullable String text) {
        String value = text != null ? text : "";
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
        }
        view.setMaxLines(maxLines);
    }

    /** Puts the label on the field's input layout (or as hint without one) and limits its lines. */
    public static void setCounterText(EditText view, int maxLines, @Nullable String label) {
        view.setMaxLines(maxLines);
        TextInputLayout inputLayout = findInputLayout(view);
        if (inputLayout != null) {
            inputLayout.setHint(label);
        } else if (label != null) {
            view.setHint(label);
        }
    }

    /** Shows a percentage such as "42%" on the bar; the selected option's bar is drawn selected. */
    public static void setProgress(ProgressBar progressBar, @Nullable String percent, boolean selected) {
        int progress = 0;
        if (StringUtils.isNotEmpty(percent)) {
            String digits = percent.replaceAll("[^0-9.]", "");
            if (!digits.isEmpty()) {
                try {
                    progress = Math.round(Float.parseFloat(digits));
                } catch (NumberFormatException e) {
                    progress = 0;
                }
            }
        }
        progressBar.setMax(100);
        progressBar.setProgress(Math.max(0, Math.min(100, progress)));
        progressBar.setSelected(selected);
    }

    /*--------------------------------------- Images ---------------------------------------*/

    public static void loadImage(ImageView view, @Nullable String url) {
        load(view, url, null);
    }

    public static void setImageUrl(ImageView view, @Nullable String url) {
        load(view, url, null);
    }

    public static void setImage(ImageView view, @Nullable String url) {
        load(view, url, null);
    }

    /** Loads the image and shows the view only when there is one. */
    public static void bindImage(ImageView view, @Nullable String url) {
        setVisible(view, StringUtils.isNotEmpty(url));
        load(view, url, null);
    }

    public static void bindImageResource(ImageView view, @Nullable Integer resource) {
        if (resource != null && resource != 0) {
            view.setImageResource(resource);
        } else {
            view.setImageDrawable(null);
        }
    }

    /** Loads the image in grey scale. */
    public static void setTextGrayImage(ImageView view, @Nullable String url) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
        load(view, url, null);
    }

    /** Loads the image with the given corners rounded. */
    public static void loadRoundedImage(ImageView view, @Nullable String url, float radius, ImageCategory category) {
        load(view, url, corners(radius, category));
    }

    /** Loads the image with rounded corners, falling back to the second URL when the first is empty. */
    public static void loadStyledImage(ImageView view, @Nullable String url, float radius, ImageCategory category,
                                       @Nullable String fallbackUrl) {
        load(view, StringUtils.isNotEmpty(url) ? url : fallbackUrl, corners(radius, category));
    }

    /** A collection's icon: its image with rounded corners, else the fallback image. */
    public static void setCollectionIcon(ImageView view, @Nullable String url, float radius, ImageCategory category,
                                         @Nullable String fallbackUrl) {
        loadStyledImage(view, url, radius, category, fallbackUrl);
    }

    /*--------------------------------------- Helpers ---------------------------------------*/

    private static void load(ImageView view, @Nullable String url, @Nullable BitmapTransformation corners) {
        if (StringUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        if (corners != null) {
            Glide.with(view).load(url).transform(new CenterCrop(), corners).into(view);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }

    private static BitmapTransformation corners(float radius, ImageCategory category) {
        if (category == ImageCategory.LEFT) {
            return new GranularRoundedCorners(radius, 0f, 0f, radius);
        }
        return new RoundedCorners(Math.max(1, Math.round(radius)));
    }

    @Nullable
    private static TextInputLayout findInputLayout(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
