/*
 * Applies skin resources to views. Each int resource id names a string whose value is the skin
 * resource base name; skin type 0 uses that name, other types add "_<type>". Colours and drawables
 * are looked up through SkinManager (skin APK first, then the app); when nothing is found the
 * view keeps its current look.
 */
package skin;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class SkinUtil {

    /**
     * Equals 0x01000000. It is passed to SkinManager.getColor as the fallback, so getting the same
     * value back means no colour was found, and color() then returns null.
     */
    private static final int NONE = 0x00FFFFFF + 1; // marker outside the fully opaque range

    /**
     * Uses the app's own string for resId when the skin lookup throws. A null context gives an
     * empty string rather than null.
     */
    public static String getString(Context context, int resId) {
        if (context == null) return "";
        try {
            return SkinManager.getInstance(context).getString(resId);
        } catch (Exception e) {
            return context.getString(resId);
        }
    }

    /**
     * Builds the skin resource name. For example, a string "btn_bg" with type 2 gives "btn_bg_2",
     * while type 0 or a negative type gives "btn_bg". A missing string resource gives null, so
     * callers leave their views unchanged.
     */
    private static String name(Context context, int resId, int type) {
        try {
            String base = context.getString(resId);
            return type > 0 ? base + "_" + type : base;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the context is null, the name can't be built, or no colour resolves;
     * otherwise returns the resolved ARGB value boxed.
     */
    private static Integer color(Context context, int resId, int type) {
        String n = context == null ? null : name(context, resId, type);
        if (n == null) return null;
        int c = SkinManager.getInstance(context).getColor(n, NONE);
        return c == NONE ? null : c;
    }

    /**
     * Returns null for a null context or an unbuildable name; otherwise returns whatever
     * SkinManager.getDrawable gives for the built name.
     */
    private static Drawable drawable(Context context, int resId, int type) {
        String n = context == null ? null : name(context, resId, type);
        return n == null ? null : SkinManager.getInstance(context).getDrawable(n);
    }

    public static void applyImageSkin(Context context, int resId, int type, ImageView... views) {
        setImage(context, resId, type, views);
    }

    /**
     * Does nothing when no drawable resolves. The one Drawable instance is set on every non-null
     * view given.
     */
    public static void setImage(Context context, int resId, int type, ImageView... views) {
        Drawable d = drawable(context, resId, type);
        if (d == null) return;
        for (ImageView v : views) if (v != null) v.setImageDrawable(d);
    }

    /**
     * Chooses how to apply the colour by view kind. An ImageView gets an SRC_IN colour filter and
     * a TextView gets its text colour. Any other view has its existing background tinted, and a
     * view without a background is left as it is.
     */
    public static void applyTintSkin(Context context, int resId, int type, View... views) {
        Integer c = color(context, resId, type);
        if (c == null) return;
        for (View v : views) {
            if (v instanceof ImageView) ((ImageView) v).setColorFilter(c, PorterDuff.Mode.SRC_IN);
            else if (v instanceof TextView) ((TextView) v).setTextColor(c);
            else if (v != null && v.getBackground() != null) v.getBackground().setTint(c);
        }
    }

    public static void applySkinColor(Context context, int resId, int type, ImageView view) {
        applyTintSkin(context, resId, type, view);
    }

    public static void applyTextColorSkin(Context context, int resId, int type, TextView... views) {
        setTextColor(context, resId, type, views);
    }

    public static void applyTextSkin(Context context, int resId, int type, TextView... views) {
        setTextColor(context, resId, type, views);
    }

    /**
     * Does nothing when no colour resolves; null entries in views are skipped.
     */
    public static void setTextColor(Context context, int resId, int type, TextView... views) {
        Integer c = color(context, resId, type);
        if (c == null) return;
        for (TextView v : views) if (v != null) v.setTextColor(c);
    }

    /**
     * Text comes through getString, so a null context sets an empty string instead of throwing.
     */
    public static void setText(Context context, int resId, TextView view) {
        if (view != null) view.setText(getString(context, resId));
    }

    public static void applyBackgroundSkin(Context context, int resId, int type, View... views) {
        setBackground(context, resId, type, views);
    }

    public static void applyBackground(Context context, int resId, int type, View... views) {
        setBackground(context, resId, type, views);
    }

    /**
     * A drawable wins over a colour: the colour is looked up only when no drawable resolves. Each
     * view gets its own copy through the constant state's newDrawable().mutate(), so changing one
     * view's background leaves the others alone. A drawable without constant state is shared as it
     * is.
     */
    public static void setBackground(Context context, int resId, int type, View... views) {
        Drawable d = drawable(context, resId, type);
        Integer c = d == null ? color(context, resId, type) : null;
        if (d == null && c == null) return;
        for (View v : views) {
            if (v == null) continue;
            if (d != null) v.setBackground(d.getConstantState() != null ? d.getConstantState().newDrawable().mutate() : d);
            else v.setBackgroundColor(c);
        }
    }

    /** Colours the window's status bar with the skin colour. */
    public static void applyActivityColor(Activity activity, int resId) {
        // Uses skin type 0, so only the plain base name is looked up.
        Integer c = color(activity, resId, 0);
        if (c != null && activity.getWindow() != null) activity.getWindow().setStatusBarColor(c);
    }

    /**
     * Falls back to a ColorDrawable of the skin colour when no drawable resolves, and leaves the
     * divider alone when neither resolves.
     */
    public static void setDivider(Context context, int resId, int type, ListView listView) {
        if (listView == null) return;
        Drawable d = drawable(context, resId, type);
        if (d == null) {
            Integer c = color(context, resId, type);
            if (c == null) return;
            d = new ColorDrawable(c);
        }
        // The height is read before setDivider and restored after it, because ListView.setDivider
        // resets the divider height to the new drawable's intrinsic height, and a ColorDrawable
        // has none.
        int h = listView.getDividerHeight();
        listView.setDivider(d);
        listView.setDividerHeight(h);
    }
}
