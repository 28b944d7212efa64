/*
 * Observable title model whose setter notifies binding property 181, with a static binding helper
 * that styles a title TextView.
 */
package app.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.cgdb.android.googleplay.R;

import app.util.ColorUtils;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

public class TitleViewModel extends BaseObservable {

    public String title;

    public TitleViewModel(String title) {
        setTitle(title);
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public static void bindTitleStyle(TextView textView, TitleViewModel titleViewModel) {
        // Only a non-empty title makes the view visible and sets its text to the login primary
        // color with an alpha factor of 0.35. Otherwise the view's visibility and color are left
        // as they were.
        if (titleViewModel != null && StringUtils.isNotEmpty(titleViewModel.getTitle())) {
            textView.setVisibility(View.VISIBLE);
            int color = ColorUtils.withAlpha(ContextCompat.getColor(textView.getContext(), R.color.color_login_primary), 0.35f);
            textView.setTextColor(color);
        }
    }

}
