package common;

/**
 * Null-safe checks on strings.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** Returns true if the value is null or has no characters. */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Returns true if the value has at least one character. */
    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** Null-safe equality: true if both are null or both are equal. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equality, see {@link #isEqual}. */
    public static boolean areEqual(String a, String b) {
        return isEqual(a, b);
    }
}
