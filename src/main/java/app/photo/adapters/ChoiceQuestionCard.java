/*
 * Multiple-choice question card: options serve as the labels, the chosen position is stored as an
 * index, and the answer text is the option at that index. When validating an answered question,
 * position 0 counts as no choice.
 */
package app.photo.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import app.slider.FocusListener;

import activityfeed.likebutton.PlaybackControl;

import androidx.core.content.ContextCompat;

import app.feed.cards.QuestionCardModel;

public class ChoiceQuestionCard extends QuestionCardModel implements PlaybackControl {


    public int selectedIndex;
    public String[] options;

    {
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.ic_info);

        ViewUtils.tintDrawable(drawable, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));

        new FocusListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtils.handleFocus(v);
                }
            }
        };
    }

    public void setOptions(String[] options) {
        this.options = options;
        notifyPropertyChanged(124);
    }


    @Override
    public String[] getLabels() {
        return options;
    }

    @Override
    public int getPosition() {
        return selectedIndex;
    }

    @Override
    public void setPosition(int position) {
        // Before bound views are notified, the required-changed callback receives false and the
        // access token is reset to empty.
        this.selectedIndex = position;
        notifyRequiredChanged(false);
        setAccessToken("");
        notifyPropertyChanged(131);
    }

    @Override
    public boolean isAnswerValid() {
        // Valid when unanswered, or when answered with a non-zero position; for example isAnswered
        // true with position 0 gives false, and with position 2 gives true.
        return !isAnswered() || getPosition() != 0;
    }


    /**
     * @return String representation of answer to the current question
     */
    @Override
    public String getSelectedAnswer() {
        // Requires options to be set and selectedIndex to lie within its bounds; otherwise the
        // array access throws.
        return options[selectedIndex];
    }

}
