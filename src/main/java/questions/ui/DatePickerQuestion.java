/*
 * Question answered through a DatePickerFragment dialog instead of typed text. The dialog opens
 * from a click on the bound view, gated by EventThrottle, or 500 ms after the field gains focus
 * and the keyboard is hidden; without a FragmentManager a toast is shown instead. The picked day
 * is stored twice: as a yyyy-MM-dd string in date for display, and as epoch seconds computed in
 * UTC in the answer. fetchRegion opens the same dialog and passes the formatted date to a callback
 * after it is stored.
 */
package questions.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.cgdb.android.googleplay.R;

import activityfeed.likebutton.PreferenceStore;

import app.dialog.DatePickerFragment;

import events.DatePickerResult;

import callbacks.Consumer;

import app.feature.DateFormatter;
import app.feature.EventThrottle;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.slider.FocusListener;

import submission.ToastUtils;
import submission.ViewUtils;

public class DatePickerQuestion extends BaseQuestion implements DatePickerFragment.DatePickedListener, PreferenceStore {

    public FragmentManager fragmentManager;
    public String date;

    public FocusListener focusListener;

    public DatePickerQuestion(Questions Questions, FragmentManager fragmentManager) {
        super(Questions);
        setInputType("date_picker");
        this.fragmentManager = fragmentManager;
        // Captures this instance so the delayed open shows the picker for this model.
        focusListener = (v, hasFocus) -> {
            handleFocus(v, hasFocus);
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void bindDatePicker(TextView editText, DatePickerQuestion model) {
        editText.setOnClickListener(v -> {
            openPickerIfAllowed(model, v);
        });
    }

    public static void openPickerIfAllowed(DatePickerQuestion model, View view) {
        // Opens the dialog only when EventThrottle allows eventOne, so repeated taps can be
        // filtered out.
        if(EventThrottle.getInstance().shouldFire(EventThrottle.eventOne)){
            showDatePicker(view.getContext(), model);
        }
    }

    private void openPicker(View view) {
        showDatePicker(view.getContext(), this);
    }

    private void handleFocus(View anchor, boolean hasFocus) {
        if (hasFocus) {
            ViewUtils.hideKeyboard(anchor);
            // Posts the open 500 ms later on the view's message queue, after hideKeyboard has been
            // called.
            anchor.postDelayed(() -> openPicker(anchor), 500L);
        }
    }

    public static void showDatePicker(Context applicationContext, DatePickerQuestion model) {
        if (model.fragmentManager != null) {
            // Request code 1001 is the one onDatePicked checks before updating the displayed date;
            // this model is the listener.
            DatePickerFragment.newInstanceWithListener(1001, "", model).show(model.fragmentManager, "datePicker");
        } else {
            ToastUtils.show(applicationContext, R.string.error_show_date_picker, Toast.LENGTH_SHORT);
        }
    }

    public FocusListener getFocusListener() {
        return focusListener;
    }

    @Override
    public String getUserId() {
        return date;
    }

    @Override
    public void setUserId(String year) {
        date = year;
        notifyPropertyChanged(54);
    }

    @Override
    public void fetchRegion(Context applicationContext, Consumer<String> callback) {
        if (fragmentManager != null) {
            // Wraps the listener so the normal onDatePicked update runs first and the callback
            // then receives the freshly stored yyyy-MM-dd string.
            DatePickerFragment.newInstanceWithListener(1001, "", new DatePickerFragment.DatePickedListener() {
                @Override
                public void onDatePicked(DatePickerResult result) {
                    DatePickerQuestion.this.onDatePicked(result);
                    callback.accept(getUserId());
                }
            }).show(fragmentManager, "datePicker");
        } else {
            ToastUtils.show(applicationContext, R.string.error_show_date_picker, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDatePicked(DatePickerResult result) {
        // First pass uses the device's default time zone for the display string.
        Calendar cal = Calendar.getInstance();
        cal.set(result.getYear(), result.getMonth(), result.getDay(), 0, 0);
        Date date = cal.getTime();
        String strDate = DateFormatter.format(date, "yyyy-MM-dd");
        // Only results tagged 1001 update the displayed date; the answer below is written for any
        // request code.
        if (1001 == result.getRequestCode()) {
            setUserId(strDate);
        }

        // Re-sets the fields after switching to UTC so they are read as UTC rather than local
        // time; milliseconds become seconds by integer division, e.g. 1500 gives 1.
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        cal.set(result.getYear(), result.getMonth(), result.getDay(), 0, 0);
        setRefreshToken(String.valueOf(cal.getTimeInMillis() / 1000));
    }
}
