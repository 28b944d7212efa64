/*
 * Observable model for a section header that holds a title and the ProgramCardViewModel list shown
 * beneath it, plus static view helpers. setTitle notifies binding property 181, while setItems
 * replaces the list without any notification. setTopMargin and setBottomMargin each rewrite one
 * margin of a view and keep the other three. bindSignOutText shows a sign-out prompt only when a
 * header model exists and a program is logged in.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import app.prefs.AppState;

import com.weldatra.cgdb.android.googleplay.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public class SectionHeaderViewModel extends BaseObservable {

    public String title;
    public List<ProgramCardViewModel> items;

    public SectionHeaderViewModel(String title) {
        setTitle(title);
    }

    public void setItems(List<ProgramCardViewModel> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public List<ProgramCardViewModel> getItems() {
        return items;
    }

    public static void setTopMargin(View view, float margin) {
        // The cast requires the view's layout params to be MarginLayoutParams, which means a
        // parent that supports margins; otherwise a ClassCastException is thrown.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The float margin is rounded to whole pixels; for example, 12.5 becomes 13 and 12.4
        // becomes 12.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                Math.round(margin),
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);
        // Setting the params back requests a new layout, so the changed margin takes effect.
        view.setLayoutParams(marginLayoutParams);
    }

    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                Math.round(margin));
        view.setLayoutParams(marginLayoutParams);
    }

    // Shows the start-over text with the sign-out action in bold and colored
    public static void bindSignOutText(TextView textView, SectionHeaderViewModel headerViewModel) {
        if (headerViewModel != null && AppState.isProgramLoggedIn()) {
            Context context = textView.getContext();

            String actionName = context.getString(R.string.signout);
            // The sign-out label is inserted into the start_over_user format, so the span bounds
            // are found by searching the result for that label.
            String fullString = String.format(context.getString(R.string.start_over_user), actionName);

            // indexOf returns the first match. For example, a label of length 8 found at index 10
            // gives the span 10 to 18, with the end exclusive. The format text must contain the
            // label, since a start of -1 makes setSpan throw.
            int stringStartIndex = fullString.indexOf(actionName);
            int stringEndIndex = actionName.length() + stringStartIndex;
            int foregroundColor = ContextCompat.getColor(context, R.color.blue_solid);

            final SpannableStringBuilder sb = new SpannableStringBuilder(fullString);
            final StyleSpan fbss = new StyleSpan(Typeface.BOLD);
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(foregroundColor);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold style and the color from spreading onto text
            // inserted at either edge of the label.
            sb.setSpan(fbss, stringStartIndex, stringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(colorSpan, stringStartIndex, stringEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(sb, TextView.BufferType.SPANNABLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden text takes up no space in the layout.
            textView.setVisibility(View.GONE);
        }
    }

}
