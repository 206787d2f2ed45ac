/*
 * Default SpannableFactory: wraps the raw text in a SpannableString carrying no spans, so rows
 * show it unstyled.
 */
package spinner;

import android.text.Spannable;
import android.text.SpannableString;

public class DefaultSpannableFactory implements SpannableFactory {

    @Override
    public Spannable create(String rawText) {
        return new SpannableString(rawText);
    }

}
