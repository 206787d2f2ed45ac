/*
 * Resolves theme overlays for views built from layout attributes. It reads a view's
 * materialThemeOverlay and wraps the incoming Context in a ContextThemeWrapper with that overlay.
 * It then reapplies any android:theme or app theme set on the view, so those take precedence over
 * the overlay. When no overlay is declared, or the context is already a wrapper with that same
 * theme, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import resources.ThemeAttrs;

public class ThemeOverlayHelper {

    public static final int[] themeAttrs =
            new int[]{android.R.attr.theme, ThemeAttrs.theme};

    public static final int[] overlayAttrs = new int[]{ThemeAttrs.materialThemeOverlay};

    @StyleRes
    public static int getThemeResId2(@NonNull Context context, AttributeSet attrs) {
        TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
        // android:theme wins. The app theme attribute is read only when the first lookup gives 0,
        // and a final 0 means neither attribute is set.
        int theme = themeAttributes.getResourceId(0, 0);
        if (theme == 0) {
            theme = themeAttributes.getResourceId(1, 0);
        }
        themeAttributes.recycle();
        return theme;
    }

    @StyleRes
    public static int resolveOverlayResId(
            @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray overlayAttributes =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        return overlayResId;
    }

    @NonNull
    public static Context wrapWithOverlay(
            @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        int overlayResId = resolveOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // This check keeps a second wrapper with the same overlay from being stacked onto a
        // context that already carries it.
        boolean overlayContext =
                context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context)
                .getThemeResId() == overlayResId;
        if (overlayResId != 0 && !overlayContext) {
            Context newContext = new ContextThemeWrapper(context, overlayResId);
            int theme = getThemeResId2(context, attrs);

            if (theme != 0) {
                // Applied with force set to true on top of the overlay, so the view's own theme
                // values override the overlay's values.
                newContext.getTheme().applyStyle(theme, true);
            }
            return newContext;
        }
        return context;
    }
}
