package text;

import android.widget.TextView;

/** Binding adapter for text views whose length is capped at a number of lines. */
public final class TextBindings {

    private TextBindings() {
    }

    /** Shows the text, cut to at most {@code maxLines} lines. */
    public static void setText(TextView view, int maxLines, String text) {
        view.setMaxLines(maxLines);
        view.setText(text);
    }
}
