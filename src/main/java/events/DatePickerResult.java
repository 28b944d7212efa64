package events;

/**
 * The date picked in a DatePickerFragment (month 0-based, as the platform picker gives it), or its clearing, with
 * the request code the picker was opened with. Posted on the EventBus and handed to the picker's listener.
 */
public class DatePickerResult {

    private final int month;
    private final int day;
    private final int year;
    private final int requestCode;
    /** True when the user cleared the date instead of picking one. */
    public final boolean cleared;

    public DatePickerResult(int month, int day, int year, int requestCode, boolean cleared) {
        this.month = month;
        this.day = day;
        this.year = year;
        this.requestCode = requestCode;
        this.cleared = cleared;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getYear() {
        return year;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
