package spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Moves the baseline of the spanned text by a fraction of its ascent: a positive ratio raises it, so that enlarged
 * text lines up with the smaller text beside it.
 */
public class BaselineOffsetSpan extends MetricAffectingSpan {

    private final float ratio;

    public BaselineOffsetSpan(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        shift(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        shift(textPaint);
    }

    private void shift(TextPaint textPaint) {
        textPaint.baselineShift += (int) (textPaint.ascent() * ratio);
    }
}
