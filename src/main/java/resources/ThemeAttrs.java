/*
 * Attribute ids read by app.theme.ThemeOverlayHelper: the app-namespace theme attribute and
 * materialThemeOverlay (declared in res/values/attrs_theme_overlay.xml).
 */
package resources;

import com.tormenia.app.R;

public final class ThemeAttrs {
    public static final int theme = R.attr.theme;
    public static final int materialThemeOverlay = R.attr.materialThemeOverlay;

    private ThemeAttrs() {
    }
}
