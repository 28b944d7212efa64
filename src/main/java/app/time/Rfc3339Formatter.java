package app.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A helper class for formatting dates in RFC3339 format (see https://tools.ietf.org/html/rfc3339#section-5.6)
 * Java Date have only millis, AKA nano digits are all zero.
 */
public final class Rfc3339Formatter {
    public static final TimeZone gmt = TimeZone.getTimeZone("GMT");

    public static void appendPadded(StringBuilder lo, int num, int minWidth) {
        final String s = Integer.toString(num);
        int padding = minWidth - s.length();
        while (padding > 0) {
            lo.append('0');
            padding--;
        }
        lo.append(s);
    }

    /**
     * Variant of `appendPadded` that accepts `long` values rather than `int`s
     */
    public static void appendPaddedLong(StringBuilder lo, long num, int minWidth) {
        final String s = Long.toString(num);
        int padding = minWidth - s.length();
        while (padding > 0) {
            lo.append('0');
            padding--;
        }
        lo.append(s);
    }

    /**
     * Format `date` according to `RFC 3339 5.6` using millisecond precision only
     * @param date the date object to format
     * @return a date formatted in RFC 3339 at UTC TZ, including all digits
     */
    public static String formatRfc3339(Date date) {
        final Calendar cal = new GregorianCalendar(gmt, Locale.US);
        cal.setTime(date);

        final StringBuilder lo = new StringBuilder(24); // "1969-07-20T12:32:45.123Z"
        appendPadded(lo, cal.get(Calendar.YEAR), 4);
        lo.append('-');
        appendPadded(lo, 1 + cal.get(Calendar.MONTH), 2);
        lo.append('-');
        appendPadded(lo, cal.get(Calendar.DAY_OF_MONTH), 2);
        lo.append('T');
        appendPadded(lo, cal.get(Calendar.HOUR_OF_DAY), 2);
        lo.append(':');
        appendPadded(lo, cal.get(Calendar.MINUTE), 2);
        lo.append(':');
        appendPadded(lo, cal.get(Calendar.SECOND), 2);
        lo.append('.');
        appendPadded(lo, cal.get(Calendar.MILLISECOND), 3);
        lo.append('Z');

        return lo.toString();
    }

    /**
     * Format `date` according to `RFC 3339 5.6` using nanosecond precision when available
     * @param date the date object to format
     * @return a date formatted in RFC 3339 at UTC TZ, including all digits
     */
    public static String formatRfc3339Nanos(Date date) {
        final Calendar cal = new GregorianCalendar(gmt, Locale.US);
        cal.setTime(date);

        final StringBuilder lo = new StringBuilder(30); // "1969-07-20T12:32:45.123456789Z"
        appendPadded(lo, cal.get(Calendar.YEAR), 4);
        lo.append('-');
        appendPadded(lo, 1 + cal.get(Calendar.MONTH), 2);
        lo.append('-');
        appendPadded(lo, cal.get(Calendar.DAY_OF_MONTH), 2);
        lo.append('T');
        appendPadded(lo, cal.get(Calendar.HOUR_OF_DAY), 2);
        lo.append(':');
        appendPadded(lo, cal.get(Calendar.MINUTE), 2);
        lo.append(':');
        appendPadded(lo, cal.get(Calendar.SECOND), 2);
        lo.append('.');
        if (date instanceof PreciseDate) {
            final PreciseDate preciseDate = (PreciseDate) date;
            // Get just the fraction part of the timestamp as nanoseconds between zero and a second:
            appendPaddedLong(lo, preciseDate.getNanos() % 1_000_000_000L, 9);
        } else {
            appendPaddedLong(lo, cal.get(Calendar.MILLISECOND) * 1_000_000L, 9);
        }
        lo.append('Z');

        return lo.toString();
    }
}
