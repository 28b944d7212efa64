/*
 * True only for a non-null, non-empty string; whitespace counts as valid.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

public class StringValidator {
    public static boolean isValid(String data) {
        return StringUtils.isNotEmpty(data);
    }
}
