package app.util3;

import java.util.Map;

public class StringUtil {

    public static String nullToEmpty(String input) {
        if (input == null) {
            return "";
        }

        if (("null").equals(input)) {
            return "";
        }
        return input.replace("null", "");
    }

    public static boolean isBlankText(String value) {
        if (null != value) {
            value = value.trim();
        }
        if (null == value || "null".equals(value) || "".equals(value)) {
            return true;
        }

        for (int i = 0; i < value.length(); i++) {
            // 仅空格、制表符、回车、换行视为空白
            if (value.charAt(i) != ' ' && value.charAt(i) != '\t'
                    && value.charAt(i) != '\r' && value.charAt(i) != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * put value to map if value is not null or empty
     */
    public static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (null != value && value.length() > 0) {
            map.put(key, value);
        }
    }

    /**
     * put value to map; a null value is stored as "" (plain put would keep the null)
     */
    public static void putParam(Map<String, String> map, String key, String value) {
        map.put(key, value == null ? "" : value);
    }

    /**
     * true for null or a zero-length string
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

}
