/*
 * Works out how strongly a theme's elevation overlay colour should tint a surface, and blends it
 * in. The constructor reads the overlay switch, overlay colour and surface colour from the theme
 * once, along with the screen density. calculateOverlayAlpha turns an elevation in pixels into a
 * blend fraction. compositeOverlayIfNeeded applies that blend only when the overlay is on and the
 * colour matches the theme surface, and otherwise returns the colour unchanged.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import colors.ThemeColors;
import res.Attrs;

/** A utility class that calculates surface tint color overlays based on elevation. */
public class ElevationOverlayProvider {
  private static final float OVERLAY_ACCENT_COLOR_ALPHA = 4.5f;
  private static final int OVERLAY_TINT_COLOR_ALPHA = 2;

  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayProvider(@NonNull Context context) {
    // Theme lookups fall back to no overlay and transparent colours when the attributes are
    // absent, so an unthemed context leaves every colour as it is.
    elevationOverlayEnabled =
        com.google.android.material.resources.MaterialAttributes.resolveBoolean(
            context, Attrs.elevationOverlayEnabled, false);
    elevationOverlayColor =
        ThemeColors.resolve(context, Attrs.elevationOverlayColor, Color.TRANSPARENT);
    surfaceColor = ThemeColors.resolve(context, Attrs.colorSurface, Color.TRANSPARENT);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /** Returns whether the surface color should have its elevation applied to it. */
  public boolean isOverlayEnabled() {
    return elevationOverlayEnabled;
  }

  /**
   * Calculates the surface tint color overlay alpha for a given elevation. More elevated surfaces
   * are lighter, and this is represented by this overlay color.
   */
  public float calculateOverlayAlpha(float elevation) {
    // Zero or negative elevation and a non-positive density give no overlay, and the check also
    // keeps the division below from using a zero density.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    float dp = elevation / displayDensity;
    // The fraction grows with the logarithm of the elevation in dp. For example, 8 px at density 2
    // is 4 dp, ln(5) ≈ 1.609, times 4.5 plus 2 gives 9.24, and dividing by 100 gives 0.0924.
    float alphaFraction = ((float) Math.log1p(dp) * OVERLAY_ACCENT_COLOR_ALPHA
        + OVERLAY_TINT_COLOR_ALPHA) / 100f;
    // The clamp keeps the fraction a valid alpha, though only very large elevations reach it.
    return Math.min(alphaFraction, 1f);
  }

  /**
   * Composites the given surface color with a surface tint color overlay based on the {@code
   * elevation} and {@code R.attr.elevationOverlayColor} values, if the overlay is enabled and the
   * given surface color is the {@code R.attr.colorSurface} color. Otherwise the given {@code
   * backgroundColor} is returned.
   */
  @ColorInt
  public int compositeOverlayIfNeeded(@ColorInt int backgroundColor, float elevation) {
    if (elevationOverlayEnabled && isSurfaceColor(backgroundColor)) {
      return compositeOverlay(backgroundColor, elevation);
    }
    return backgroundColor;
  }

  /**
   * Composites the given surface color with a surface tint color overlay based on the {@code
   * elevation} and {@code R.attr.elevationOverlayColor} values.
   */
  @ColorInt
  public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);
    int alpha = Color.alpha(backgroundColor);
    // The blend is done on a fully opaque copy and the original alpha is put back afterwards, so a
    // translucent background keeps its transparency.
    int colorWithoutAlpha = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int compositeColorWithoutAlpha =
        ThemeColors.layer(colorWithoutAlpha, elevationOverlayColor, overlayAlphaFraction);
    return ColorUtils.setAlphaComponent(compositeColorWithoutAlpha, alpha);
  }

  public final boolean isSurfaceColor(@ColorInt int color) {
    // Only the given colour's alpha is forced to opaque, so a resolved surface colour that is
    // itself translucent never matches.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }
}
