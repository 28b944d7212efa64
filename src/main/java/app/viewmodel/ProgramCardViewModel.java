/*
 * Observable card model for a Program with a title, subtitle and button text. Each of these three
 * setters notifies its own binding property, so bound views refresh. The constructor routes every
 * value through the setters, and setDisplayIndex keeps nothing. The static loadImage helper clears
 * any Glide load on an ImageView. For a non-empty valid URL it then loads the image with a color
 * placeholder and switches the view background to an overlay color once the image is ready.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import app.feature.NetworkUtils;
import app.image.ImageLoadCallback;
import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ProgramCardViewModel extends BaseObservable {

    public String title;
    public String subtitle;
    public String buttonText;
    public Program program;

    public ProgramCardViewModel(String title, String subtitle, String buttonText, int displayIndex, Program program) {
        setTitle(title);
        setDisplayIndex(displayIndex);
        setSubtitle(subtitle);
        setButtonText(buttonText);
        setProgram(program);
    }

    public String getTitle() {
        return title;
    }

    public void setDisplayIndex(int displayIndex) {
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(18);
    }

    public final void setProgram(Program program) {
        // Unlike the text setters, this one notifies no property. It is final, so subclasses
        // cannot change what the constructor's call does.
        this.program = program;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyPropertyChanged(139);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(140);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Program getProgram() {
        return program;
    }

    public String getButtonText() {
        return buttonText;
    }

    public static void loadImage(final ImageView imageView, final String imageURL) {
        Context context = imageView.getContext();

        // Clearing first stops an earlier request for this view, such as from a recycled card,
        // from delivering its image after the new URL is set.
        Glide.with(context).clear(imageView);

        // The view is made visible even when the URL is empty or invalid; in that case no load is
        // started.
        imageView.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmpty(imageURL) && NetworkUtils.isValidUrl(imageURL)) {
            ImageLoader.loadWithPlaceholderAndListener(context,
                    imageURL, R.color.multitenant_background, imageView, new ImageLoadCallback<Drawable>() {
                        @Override
                        public void onReady() {
                            super.onReady();
                            imageView.setBackgroundResource(R.color.article_card_overlay);
                        }
                    });
        }
    }
}
