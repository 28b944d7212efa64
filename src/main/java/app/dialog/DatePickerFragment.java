/*
 * Shows a date picker dialog seeded from a stored date string and reports the chosen date, or a
 * clear action, as a DatePickerResult. Factory methods pack the request code, date, format and
 * clear flag into fragment arguments, which onCreate copies into fields before onCreateDialog
 * builds the dialog. Results go to the default EventBus and to one static listener shared by every
 * instance.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.weldatra.cgdb.android.googleplay.R;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import events.DatePickerResult;
import org.apache.commons.lang3.StringUtils;
import app.feature.ProfileUtils;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public int requestCode;
    public String date;
    public String dateFormat;
    public boolean clearable;
    /**
     * Static, so the most recent factory call or a listener-implementing parent fragment decides
     * who is notified for any open picker.
     */
    public static DatePickedListener pickerListener;

    public interface DatePickedListener {
        void onDatePicked(DatePickerResult result);
    }

    public static DialogFragment newInstanceWithListener(int requestCode, String date,
                                                     DatePickedListener listener) {
        DialogFragment fragment = DatePickerFragment.newInstance(requestCode, date);
        // Must follow newInstance, which resets the listener to null.
        pickerListener = listener;
        return fragment;
    }


    public static DialogFragment newInstance(int requestCode, String date) {
        Bundle bundle = new Bundle();
        // Plain newInstance therefore reports only through EventBus unless the parent fragment
        // implements the listener.
        pickerListener = null;
        DatePickerFragment fragment = new DatePickerFragment();
        bundle.putInt("picker_code", requestCode);
        bundle.putString("picker_date", date);

        fragment.setArguments(bundle);
        return fragment;
    }

    public static DialogFragment newInstanceWithOptions(int requestCode, String date, String dateFormat,
                                                    boolean clearButton, DatePickedListener listener) {
        // The cast holds because newInstance always builds a DatePickerFragment; the extra options
        // go into that same argument Bundle.
        DatePickerFragment fragment = (DatePickerFragment)newInstance(requestCode, date);
        Bundle fragmentArgs = fragment.getArguments();

        fragmentArgs.putBoolean("picker_clear_button", clearButton);
        fragmentArgs.putString("picker_date_format", dateFormat);

        pickerListener = listener;

        return fragment;
    }

    /**
     * The EventBus post happens before the direct listener call.
     */
    public final void dispatchResult(DatePickerResult result) {
        EventBus.getDefault().post(result);
        if(pickerListener != null) {
            pickerListener.onDatePicked(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            requestCode = args.getInt("picker_code");
            date = args.getString("picker_date");
            // Absent keys read as false and null, so fragments from newInstance have no Clear
            // button and parse with a null format.
            clearable = args.getBoolean("picker_clear_button");
            dateFormat = args.getString("picker_date_format");
        }

        // A parent fragment implementing the listener replaces whatever a factory method set.
        if(getParentFragment() instanceof DatePickedListener) {
            pickerListener = (DatePickedListener)getParentFragment();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar;
        // An empty date, or one that fails to parse below, leaves the calendar at the current date
        // and time.
        if (StringUtils.isEmpty(date)) {
            calendar = Calendar.getInstance();
        } else {
            calendar = Calendar.getInstance();
            Date parsedDate = ProfileUtils.parseDate(date, dateFormat);
            if(parsedDate != null) {
                calendar.setTime(parsedDate);
            }
        }

        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, matching what DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);

        if (clearable) {
            picker.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.clear), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clear reports zeros for month, day and year with the cleared flag set to
                    // true.
                    notifyResult(DatePickerFragment.this, new DatePickerResult(0, 0, 0, getRequestCode(DatePickerFragment.this), true));

                }
            });
        }

        return picker;
    }

    public static int getRequestCode(DatePickerFragment fragment) {
        return fragment.requestCode;
    }

    public static void notifyResult(DatePickerFragment fragment,DatePickerResult result) {
        fragment.dispatchResult(result);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Arguments go in month, day, year order; the month stays zero-based, so March is sent as
        // 2.
        dispatchResult(new DatePickerResult(month, day, year, requestCode, false));
    }
}
