package app.text;

import android.widget.TextView;

import androidx.annotation.Nullable;

import adapters.BindingAdapters;

/**
 * Text binding for the assistant's message rows.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /** Sets the text, leaving the view alone when it already shows it. */
    public static void setText(TextView view, @Nullable String text) {
        BindingAdapters.setText(view, text);
    }
}
