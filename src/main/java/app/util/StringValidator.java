package app.util;

import tn.e_2;

public class StringValidator {
    public static boolean isValid(String data) {
        return e_2.t(data);
    }
}
