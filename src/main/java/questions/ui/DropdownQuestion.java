/*
 * Question answered by choosing from a spinner. The constructor prepends a placeholder at index 0,
 * the help text if there is any and otherwise the localized choose-an-option string, so real
 * choices start at index 1 and index 0 means nothing chosen. bindSpinner shows the options through
 * an ArrayAdapter; setPosition records the choice, clears userInput and notifies, and
 * getRefreshToken turns the index into the answer. On focus the keyboard is hidden and, 300 ms
 * later, a sibling view with a fixed id is clicked.
 */
package questions.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.cgdb.android.googleplay.R;

import activityfeed.likebutton.PlaybackControl;

import java.util.List;

import app.slider.FocusListener;

import text.StringUtils;

import submission.ViewUtils;

public class DropdownQuestion extends BaseQuestion implements PlaybackControl {

    public String[] options;
    public int selectedIndex;

    public FocusListener focusListener;

    public DropdownQuestion(Questions Questions) {
        super(Questions);

        setInputType("dropdown");

        //fill choices in drop down
        List<String> dropDownChoices = Questions.getChoices();
        //with help text, show it as the first choice
        if (StringUtils.isNotEmpty(Questions.getHelpText())) {
            // getAccessToken returns the helpText already set by the BaseQuestion constructor, so
            // the placeholder is the help text; it is inserted into the list getChoices returned.
            dropDownChoices.add(0, getAccessToken());
        }
        //else give user the instruction to select an option
        else dropDownChoices.add(0, WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));

        // Copies the list, placeholder included, into the array the adapter is built from.
        setOptions(dropDownChoices.toArray(new String[dropDownChoices.size()]));

        setQuestions(Questions);

        focusListener = new FocusListener() {
            @Override
            public void onFocusChange(final View anchor, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtils.hideKeyboard(anchor);
                    anchor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Searches the anchor's parent for the sibling and clicks it only if
                            // found, so a layout without that id does nothing.
                            View parent = (View) anchor.getParent();
                            View view = parent.findViewById(R.id.rating_card_user_rating1);
                            if (view != null) {
                                view.performClick();
                            }
                        }
                    }, 300L);
                }
            }
        };
    }

    public static void bindSpinner(Spinner spinner, DropdownQuestion model) {
        // Built from the current options array, so the constructor must have filled it first.
        ArrayAdapter<?> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.question_item_spinner, model.options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideKeyboard(v);
                // Returning false leaves the touch unconsumed so the spinner still handles it and
                // opens.
                return false;
            }
        });
    }

    public FocusListener getFocusListener() {
        return focusListener;
    }

    @Override
    public String[] getLabels() {
        return options;
    }

    public void setOptions(String[] opts) {
        this.options = opts;
        notifyPropertyChanged(124);
    }

    @Override
    public String getRefreshToken() {
        int position = this.selectedIndex;
        // Index 0 is the placeholder and gives an empty answer; e.g. options {placeholder, A, B}
        // with index 2 gives B.
        if (position == 0) {
            return "";
        } else {
            return options[position];
        }
    }

    @Override
    public int getPosition() {
        return selectedIndex;
    }

    @Override
    public void setPosition(int position) {
        // A new selection clears userInput through setAccessToken before notifying property 131.
        selectedIndex = position;
        setAccessToken("");
        notifyPropertyChanged(131);
    }
}
