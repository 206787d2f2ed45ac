/*
 * Turns backslash-u escape sequences in a string into the characters they encode, and offers
 * null-tolerant empty and blank checks. unescapeUnicode finds each escape with a regex and hands
 * it to decodeUnicodeHex, reporting failures to CrashHandler instead of throwing.
 */
package app.util3;

import app.crash.CrashHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {

    // 将字符串中的 unicode 转义序列替换为对应字符
    public static String unescapeUnicode(String str) {
        // One to four hex digits are accepted, so a short escape such as backslash-u41 also
        // matches and decodes to 'A'.
        Pattern pattern = Pattern.compile("\\\\u[a-f0-9A-F]{1,4}");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            String s = matcher.group();
            String s1 = decodeUnicodeHex(s);
            try {
                str = str.replace(s, s1);
            } catch (Exception e) {
                CrashHandler.getInstance().handleException(e);
            }
        }
        return str;
    }

    public static String decodeUnicodeHex(String unicodeHex) {
        StringBuffer buf = new StringBuffer();
        String[] unicodeList = unicodeHex.split("\\\\u");
        for (int i = 1; i < unicodeList.length; i++) {
            int code = 0;
            try {
                // A segment that is not valid hex leaves code at 0, so a NUL character is appended
                // in its place.
                code = Integer.parseInt(unicodeList[i], 16);
            } catch (Exception e) {
                CrashHandler.getInstance().handleException(e);
            }
            buf.append((char) code);
        }
        return buf.toString();
    }


    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
