package text;

import android.net.Uri;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Null-safe checks and helpers for strings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Returns true if the value is null or has no characters. */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Returns true if the value has at least one character. */
    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** Returns true if the value has at least one character (same as {@link #isNotEmpty}). */
    public static boolean t(CharSequence value) {
        return isNotEmpty(value);
    }

    /** Returns true if any of the values is null or empty. */
    public static boolean isAnyEmpty(CharSequence... values) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (CharSequence value : values) {
            if (isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /** Returns true if the value is null, empty or only whitespace. */
    public static boolean isBlank(CharSequence value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Returns true if the value has at least one non-whitespace character. */
    public static boolean isNotBlank(CharSequence value) {
        return !isBlank(value);
    }

    /** Returns true if the value has at least one non-whitespace character. */
    public static boolean hasText(CharSequence value) {
        return !isBlank(value);
    }

    /** Returns true if the value can be used: it has at least one non-whitespace character. */
    public static boolean isValid(String value) {
        return isNotBlank(value);
    }

    /** Returns true if the key (an id or a bundle key) is set: it has at least one non-whitespace character. */
    public static boolean isValidKey(String key) {
        return isNotBlank(key);
    }

    /** Returns true if the token is set: it has at least one non-whitespace character. */
    public static boolean isValidToken(String token) {
        return isNotBlank(token);
    }

    /** Returns true if the link is set and parses as a URI with a host. */
    public static boolean isValidLink(String link) {
        if (isBlank(link)) {
            return false;
        }
        Uri uri = Uri.parse(link.trim());
        return uri.getScheme() != null && !isEmpty(uri.getHost());
    }

    /** Null-safe equality: true if both are null or both have the same characters. */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().contentEquals(b);
    }

    /** Null-safe equality, see {@link #isEqual}. */
    public static boolean areEqual(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /** Null-safe equality, see {@link #isEqual}. */
    public static boolean equal(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /** Null-safe equality, see {@link #isEqual}. */
    public static boolean equals(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /** Null-safe equality, see {@link #isEqual}. */
    public static boolean isSame(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /** Null-safe equality, see {@link #isEqual}. */
    public static boolean isSameString(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /** Null-safe equality ignoring case: true if both are null or equal ignoring case. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Null-safe equality ignoring case, see {@link #equalsIgnoreCase}. */
    public static boolean isEqualIgnoreCase(String a, String b) {
        return equalsIgnoreCase(a, b);
    }

    /** Returns true if the value is not null and matches the regular expression. */
    public static boolean matches(String value, String regex) {
        return value != null && regex != null && value.matches(regex);
    }

    /** Returns true if the value is equal to one of the candidates. */
    public static boolean isOneOf(String value, String... candidates) {
        if (candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (isEqual(value, candidate)) {
                return true;
            }
        }
        return false;
    }

    /** Returns true if neither is null and the value contains the part. */
    public static boolean contains(String value, String part) {
        return value != null && part != null && value.contains(part);
    }

    /** Returns true if neither is null and the value starts with the prefix. */
    public static boolean startsWith(String value, String prefix) {
        return value != null && prefix != null && value.startsWith(prefix);
    }

    /** Returns the first value that is not empty, or null if all are empty. */
    public static String firstNonEmpty(String... values) {
        if (values == null) {
            return null;
        }
        for (String value : values) {
            if (isNotEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /** Joins the parts with the separator; null parts are written as "null". */
    public static String join(Iterable<?> parts, String separator) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first && separator != null) {
                builder.append(separator);
            }
            builder.append(part);
            first = false;
        }
        return builder.toString();
    }

    /** Splits the value around every occurrence of the literal separator; an empty array for null. */
    public static String[] split(String value, String separator) {
        if (value == null) {
            return new String[0];
        }
        if (isEmpty(separator)) {
            return new String[]{value};
        }
        return value.split(Pattern.quote(separator));
    }

    /** Trims the value and writes it in lower case (for emails and other keys), null stays null. */
    public static String normalize(String value) {
        return value == null ? null : value.trim().toLowerCase(Locale.ROOT);
    }
}
