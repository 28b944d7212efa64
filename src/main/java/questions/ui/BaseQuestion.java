/*
 * Observable model for one question, seeded from a Questions record with its title, help text and
 * the default input type text_answer. Data binding reads it through getters, and each setter calls
 * notifyPropertyChanged with a fixed numeric id so bound views refresh. The TokenStore methods
 * serve as plain accessors: the access token getter returns helpText while its setter writes
 * userInput, and the refresh token pair holds the answer. Subclasses change the input type and
 * override how the answer is derived.
 */
package questions.ui;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.cgdb.android.googleplay.R;

import activityfeed.likebutton.TokenStore;

import androidx.core.content.ContextCompat;

import submission.ViewUtils;

public class BaseQuestion extends BaseObservable implements TokenStore {
    public Questions questions;
    public String inputType;

    public String userInput;
    public String answer;

    public String title;
    public String helpText;

    public boolean lastField = false;

    public BaseQuestion(Questions Questions) {

        // Questions must not be null, as it is dereferenced at once.
        setTitle(Questions.getQuestionText());
        setHelpText(Questions.getHelpText());

        // Starts with userInput cleared through the same setter that text edits use.
        setAccessToken("");
        refreshVisibility(true);
        setQuestions(Questions);
        setInputType("text_answer");
        lastField = false;
        Context app = WeldaTraApplication.getInstance();
        ViewUtils.tintDrawable(ContextCompat.getDrawable(app, R.drawable.ic_info), ContextCompat.getColor(app, R.color.post_submission_failure));
    }

    public static void applyImeOptions(EditText editText, BaseQuestion question) {
        // The last field's keyboard shows Done and every other field shows Next.
        if (question.lastField) editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        else editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    public String getInputType() {
        return inputType;
    }

    public void onTextChanged(CharSequence c, int st, int be, int cnt) {
        // Any text edit clears userInput; the four arguments are not read.
        setAccessToken("");
    }

    public String getQuestionId() {
        return questions.getId();
    }

    public String getTitle() {
        return title;
    }

    public void setHelpText(String helpT) {
        helpText = helpT;
        notifyPropertyChanged(86);
    }

    public void setQuestions(Questions q) {
        questions = q;
    }

    public void setInputType(String inputT) {
        inputType = inputT;
    }

    public void refreshVisibility(boolean isRegionSelected) {
        // Only fires property change 105; the boolean argument is not read.
        notifyPropertyChanged(105);
    }

    @Override
    public String getAccessToken() {
        // Returns the help text; the value written by setAccessToken is read back through
        // getRegion.
        return helpText;
    }

    @Override
    public void setAccessToken(String userId) {
        userInput = userId;
        notifyPropertyChanged(70);
    }

    @Override
    public String getRefreshToken() {
        // Subclasses override this to derive the answer, as DropdownQuestion does from the
        // selected option.
        return answer;
    }

    public boolean isPlaying(){
        return false;
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        answer = refreshToken;
        notifyPropertyChanged(5);
    }

    public String getRegion() {
        return userInput;
    }

    public void setTitle(String titl) {
        title = titl;
        notifyPropertyChanged(181);
    }
}
