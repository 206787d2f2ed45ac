/*
 * Reads a string field from JSON text or a JSONObject and returns the caller's default on empty
 * input, an empty key, a parse error or a missing key. Stack traces print only when debug is true.
 */
package app.util3;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static boolean debug;

    public static String getJsonString(final String jsonString, final String key, final String defVal) {
        if (StringUtils2.isEmpty(jsonString)) {
            return defVal;
        }
        try {
            return getJsonStringOrDefault(new JSONObject(jsonString), key, defVal);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
            return defVal;
        }
    }

    public static String getJsonStringOrDefault(
            final JSONObject jsonObject,
            final String key,
            final String defVal) {
        if (jsonObject == null || StringUtils2.isEmpty(key)) {
            return defVal;
        }
        try {
            // getString also returns non-string values coerced to text, e.g. the number 5 becomes
            // "5".
            return jsonObject.getString(key);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
            return defVal;
        }
    }
}
