package textutil;

/**
 * Null-safe checks on text.
 */
public final class TextUtil {

    private TextUtil() {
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
    public static boolean hasValue(CharSequence value) {
        return hasText(value);
    }

    /** Null-safe equality: true if both are null or both are equal. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Returns true if neither is null and the value contains the part. */
    public static boolean contains(String value, String part) {
        return value != null && part != null && value.contains(part);
    }
}
