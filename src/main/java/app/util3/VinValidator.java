/*
 * Input checks used by the login, contact and VIN-entry screens: mainland mobile numbers
 * (11 digits starting with 1 and a second digit 3-9) and 17-character VINs (letters and digits
 * without I, O and Q, with the ISO 3779 / GB 16735 check digit at position 9).
 */
package app.util3;

import java.util.regex.Pattern;

public final class VinValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern VIN = Pattern.compile("^[A-HJ-NPR-Z0-9]{17}$");
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    private VinValidator() {
    }

    /** True for an 11-digit mainland mobile number. */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isValid(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean validate(String phone) {
        return isMobileNumber(phone);
    }

    /** True when vin is a well-formed 17-character VIN whose check digit matches. */
    public static boolean isValidVin(String vin) {
        if (vin == null) {
            return false;
        }
        String v = vin.trim().toUpperCase();
        if (!VIN.matcher(v).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += transliterate(v.charAt(i)) * WEIGHTS[i];
        }
        int rest = sum % 11;
        char expected = rest == 10 ? 'X' : (char) ('0' + rest);
        return v.charAt(8) == expected;
    }

    public static boolean isInvalidVin(String vin) {
        return !isValidVin(vin);
    }

    public static boolean isInvalid(String vin) {
        return !isValidVin(vin);
    }

    private static int transliterate(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        // A-H -> 1-8, J-N -> 1-5, P -> 7, R -> 9, S-Z -> 2-9
        if (c <= 'H') {
            return c - 'A' + 1;
        }
        if (c <= 'N') {
            return c - 'J' + 1;
        }
        if (c == 'P') {
            return 7;
        }
        if (c == 'R') {
            return 9;
        }
        return c - 'S' + 2;
    }
}
