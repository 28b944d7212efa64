package events;

/**
 * The answer of the date picker: the picked date (month from 0) and the request code it was opened with, or
 * {@link #isCleared()} when the user cleared the date.
 */
public class DatePickerResult {

    private final int month;
    private final int day;
    private final int year;
    private final int requestCode;
    private final boolean cleared;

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

    public boolean isCleared() {
        return cleared;
    }
}
