package app.feature

import android.content.Context
import android.text.format.DateUtils
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.cgdb.android.googleplay.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.Logger
import text.StringUtils

/**
 * Static date formatter to format things like Date or time intervals into a human-readable String
 */
object DateFormatter {
    /**
     * Each pattern gets its own per-thread formatter, and `format` picks one by an exact string
     * match against these same literal patterns, so a new pattern needs both a field here and a
     * branch there.
     */
    private val MONTH_YEAR_FORMAT = CachedDateFormat("MMMM yyyy")
    /**
     * The quotes make 'T' and 'Z' literal text, so this pattern accepts only strings such as
     * "2020-01-05T10:00:00Z", and the zone comes from the formatter's own time zone, not from the
     * text.
     */
    val UTC_FORMAT = CachedDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    private val UTC_MILLIS_FORMAT = CachedDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    private val DAY_MONTH_FORMAT = CachedDateFormat("d MMM")
    private val DATE_FORMAT = CachedDateFormat("yyyy-MM-dd")
    private val MEDIUM_DATE_FORMAT = CachedDateFormat("MMM dd, yyyy")


    /**
     * If the text fails to parse, `parseUtc` returns null and the result is an empty string.
     */
    fun formatParsed(value: String?, format: String?): String {
        return this.format(parseUtc(value), format)
    }

    @JvmStatic
    fun format(date: Date?, format: String?): String {
        // Only exact pattern matches are recognised; a null or unknown pattern falls back to the
        // seconds-precision UTC pattern. UTC is set after `get()` because `get()` resets the zone
        // to the device default.
        return when {
            date == null -> ""
            format == "yyyy-MM-dd" ->  DATE_FORMAT.get().format(date)
            format == "d MMM" ->  DAY_MONTH_FORMAT.get().format(date)
            format == "MMMM yyyy" ->  MONTH_YEAR_FORMAT.get().format(date)
            format == "MMM dd, yyyy" ->  MEDIUM_DATE_FORMAT.get().format(date)
            format == "yyyy-MM-dd'T'HH:mm:ss'Z'" ->  UTC_FORMAT.get().apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
            format == "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" ->  UTC_MILLIS_FORMAT.get().apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
            else ->  UTC_FORMAT.get().apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
        }
    }

    @JvmStatic
    fun formatRelative(context: Context, dateStr: String?): String {
        var result = ""
        val resources = context.resources
        if (StringUtils.isNotBlank(dateStr)) {
            val now = System.currentTimeMillis()
            val date = parseUtc(dateStr)
            if (date != null) {
                // The diff is in milliseconds, and each branch divides it down and truncates.
                val diff = now - date.time
                result = when {
                    diff < 60 * 60 * 1000L /* < 60 minutes */ -> {
                        val minutes = (diff / (1000L * 60L))
                        // For example, a diff of 30,000 ms gives 0 minutes and so "just now",
                        // while 90 minutes falls through to the hours branch and gives 1.
                        if (minutes == 0L) {
                            resources.getString(R.string.just_now)
                        } else {
                            resources.getQuantityString(R.plurals.minutes, minutes.toInt(), minutes)
                        }
                    }
                    diff < 24 * 60 * 60 * 1000L /* < 24 hours */ -> {
                        val hours = (diff / (1000L * 60L * 60L))
                        resources.getQuantityString(R.plurals.hours, hours.toInt(), hours)
                    }
                    diff < 7 * 24 * 60 * 60 * 1000L /* < 7 days */ -> {
                        val days = (diff / (1000L * 60L * 60L * 24L))
                        resources.getQuantityString(R.plurals.days, days.toInt(), days)
                    }
                    else -> {
                        // At seven days or more, an absolute date is shown with an abbreviated
                        // month and the year.
                        DateUtils.formatDateTime(context, date.time,
                            DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR)
                    }
                }
            }
        }

        return result
    }

    @JvmStatic
    fun parseUtc(dateStr: String?): Date? {
        var date: Date? = null
        // Null input returns null without logging, while a parse failure is logged and also gives
        // null.
        if (dateStr == null) return date

        try {
            val format = UTC_FORMAT.get()
            // This must follow `get()`, which has just reset the zone to the default.
            format.timeZone = TimeZone.getTimeZone("UTC")
            date = format.parse(dateStr)
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        return date
    }

    @JvmStatic
    fun parseUtcMillis(dateStr: String?): Date? {
        var date: Date? = null

        try {
            val format = UTC_MILLIS_FORMAT.get()
            format.timeZone = TimeZone.getTimeZone("UTC")
            date = format.parse(dateStr)
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        return date
    }

    /**
     * Returns "" for a past, null or unparseable date, or when under a minute remains. Returns
     * null when an exception is caught.
     */
    @JvmStatic
    fun getTimeLeft(dateStr: String?): String? {
        var result: String? = null
        try {
            val now = System.currentTimeMillis()
            val date = parseUtc(dateStr)
            // An unparseable date counts as time 0, so the diff is negative and the method returns
            // "".
            val diff = (date?.time ?: 0L) - now
            result = ""
            if (diff < 0) {
                return ""
            }
            // Hours and minutes are remainders after the larger units. For example, 93,780,000 ms
            // is 1,563 minutes, so minutes = 3, hours = 26 % 24 = 2 and days = 1.
            val minutes = ((diff / (1000L * 60L)) % 60).toInt()
            val hours = ((diff / (1000L * 60L * 60L)) % 24).toInt()
            val days = (diff / (1000L * 60L * 60L * 24L)).toInt()

            val builder = StringBuilder()
            val res = WeldaTraApplication.getInstance()!!.resources

            if (days > 0) {
                builder.append(res.getQuantityString(R.plurals.days_only, days, days))
            }
            if (hours > 0) {
                builder.append(res.getQuantityString(R.plurals.hours_only, hours, hours))
            }
            if (minutes > 0) {
                builder.append(res.getQuantityString(R.plurals.minutes_only, minutes, minutes))
            }
            if (!builder.isBlank()) {
                val left = res.getString(R.string.left)
                builder.append(" $left")
                result = builder.toString()
            }
        } catch (e: Exception) {
            Logger.logException(e)
            result = null
        }

        return result
    }

    fun parseDate(dateStr: String?): Date? {
        var date: Date? = null

        try {
            // This goes through `get()`, so the date is read in the device's default zone, not
            // UTC.
            date = DATE_FORMAT.get().parse(dateStr)
        } catch (e: ParseException) {
            Logger.logException(e)
        }
        return date
    }

    /**
     * Each thread gets its own `SimpleDateFormat`, because instances of that class must not be
     * shared across threads. The `initialValue` locale is fixed when the thread first uses the
     * formatter.
     */
    class CachedDateFormat (private val format: String) : ThreadLocal<SimpleDateFormat>() {
        override fun get(): SimpleDateFormat {
            val dateFormat = super.get()
            // Every call resets the zone to the default, undoing any earlier UTC setting. Callers
            // that need UTC must set it after each `get()`.
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat
        }

        public override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat(format, Locale.getDefault())
        }
    }
}
