package text;

/**
 * Null-safe checks on text.
 */
public final class TextChecks {

    private TextChecks() {
    }

    /** Returns true if the value is null or has no characters. */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Returns true if the value has at least one character. */
    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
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
    public static boolean hasText(CharSequence value) {
        return !isBlank(value);
    }

    /** Returns true if the value has at least one non-whitespace character, see {@link #hasText}. */
    public static boolean hasContent(CharSequence value) {
        return hasText(value);
    }

    /** Null-safe equality: true if both are null or both are equal. */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equality, see {@link #areEqual}. */
    public static boolean equals(String a, String b) {
        return areEqual(a, b);
    }
}
