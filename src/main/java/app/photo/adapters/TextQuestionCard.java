/*
 * Free-text question card whose answer string doubles as the refresh token, so setting the token
 * sets the answer and notifies bound views.
 */
package app.photo.adapters;

import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import activityfeed.likebutton.TokenStore;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

import app.feed.cards.QuestionCardModel;

public class TextQuestionCard extends QuestionCardModel implements TokenStore {

    public String answer;

    {
        Drawable drawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(),
                R.drawable.ic_info);

        ViewUtils.tintDrawable(drawable, ContextCompat.getColor(WeldaTraApplication.getInstance(),
                R.color.post_submission_failure));
    }



    @Override
    public boolean isAnswerValid() {
        // Valid when unanswered, or when the answer has non-whitespace text; for example, an
        // answered "  " is invalid.
        return !isAnswered() || !StringUtils.isBlank(getSelectedAnswer());
    }

    @Override
    public String getRefreshToken() {
        return answer;
    }

    @Override
    public String getSelectedAnswer() {
        // Never returns null: a null or blank answer becomes the empty string.
        return StringUtils.isNotBlank(answer) ? answer : "";
    }
    @Override
    public void setRefreshToken(String s) {
        answer = s;
        notifyPropertyChanged(5);
    }
}
