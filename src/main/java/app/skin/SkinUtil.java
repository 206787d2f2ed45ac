/*
 * Style-based skin helpers: setSkin copies a style's background and text colour onto views,
 * setSkinBackground only its background; getString reads through the skin package.
 */
package app.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Copies a style's attributes onto views through apply, whose withText flag is the only difference
 * between the two public setters; getString simply delegates to skin.SkinUtil. apply resolves the
 * background and text colour once. Each non-null view then gets its own mutated copy of the
 * drawable, made from its constant state, so views never share drawable state; a drawable without
 * constant state is not applied. Text colour goes only to TextView instances. The TypedArray is
 * recycled in finally, and a null context does nothing.
 */
public class SkinUtil {

    public static String getString(Context context, int resId) {
        return skin.SkinUtil.getString(context, resId);
    }

    public static void setSkin(Context context, int styleRes, int type, View... views) {
        apply(context, styleRes, true, views);
    }

    public static void setSkinBackground(Context context, int styleRes, int type, View... views) {
        apply(context, styleRes, false, views);
    }

    private static void apply(Context context, int styleRes, boolean withText, View... views) {
        if (context == null) return;
        TypedArray a = context.obtainStyledAttributes(styleRes,
                new int[]{android.R.attr.background, android.R.attr.textColor});
        try {
            Drawable bg = a.getDrawable(0);
            ColorStateList text = a.getColorStateList(1);
            for (View v : views) {
                if (v == null) continue;
                if (bg != null && bg.getConstantState() != null) v.setBackground(bg.getConstantState().newDrawable().mutate());
                if (withText && text != null && v instanceof TextView) ((TextView) v).setTextColor(text);
            }
        } finally {
            a.recycle();
        }
    }
}
