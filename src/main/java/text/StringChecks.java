package text;

/**
 * Null-safe checks on strings.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /** Returns true if the value is null or has no characters. */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Returns true if the value has at least one character. */
    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** Returns true if the value has at least one non-whitespace character. */
    public static boolean hasText(CharSequence value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Returns true if the value has at least one non-whitespace character, see {@link #hasText}. */
    public static boolean isNotBlank(CharSequence value) {
        return hasText(value);
    }

    /** Null-safe equality: true if both are null or both are equal. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equality, see {@link #isEqual}. */
    public static boolean areEqual(String a, String b) {
        return isEqual(a, b);
    }

    /** Null-safe comparison: null sorts before any string; 0 when equal. */
    public static int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
