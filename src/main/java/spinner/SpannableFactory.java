/*
 * Turns each item's toString text into the Spannable that a spinner row displays.
 */
package spinner;

import android.text.Spannable;

public interface SpannableFactory {

    Spannable create(String rawText);
}
