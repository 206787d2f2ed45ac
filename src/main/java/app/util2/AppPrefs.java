/*
 * Reads and clears values in one private SharedPreferences file, which every method reaches
 * through getPrefs. clearPrefs removes every key with a synchronous commit. A missing customer
 * flag reads as true and a missing ticket reads as an empty string.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static void clearPrefs(Context context) {
        SharedPreferences sp = getPrefs(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.clear();
                editor.commit();
            }
        }
    }

    public static boolean isOnlyCustomer(Context context) {
        return getPrefs(context).getBoolean("user_only_customer", true);
    }

    public static String getUserTicket(Context context) {
        return getPrefs(context).getString("user_ticket", "");
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("YitSharedPreferences", Context.MODE_PRIVATE);
    }

}
