/*
 * A LinearLayout with only the inflation constructor and no behaviour of its own.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalLayout extends LinearLayout {
    public HorizontalLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }
}
