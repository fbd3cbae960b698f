/*
 * Reads the theme's elevation-overlay flag and colors, plus the screen density, from a Context
 * once at construction and keeps them in final fields.
 */
package app.elevation;

import android.content.Context;

import androidx.appcompat.widget.m_2;

import com.bradavel.mcpe.R;

import theme.ThemeAttrs;

public class ElevationOverlayConfig {

    /**
     * Math.round(5.1000000000000005) gives 5.
     */
    public static final int roundedValue = (int) Math.round(5.1000000000000005);
    public final boolean elevationEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        // The flag lookup passes false, and each color lookup passes 0, as its last argument.
        boolean elevationOverlayEnabled =
                ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

        int elevationOverlayColor =
                m_2.a(context, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor =
                m_2.a(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor =
                m_2.a(context, R.attr.colorSurface, 0);
        // Density is the display's scale relative to 160 dpi; for example, it is 2.0 on a 320 dpi
        // screen.
        float density = context.getResources().getDisplayMetrics().density;

        this.elevationEnabled = elevationOverlayEnabled;
        this.overlayColor = elevationOverlayColor;
        this.accentColor = elevationOverlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
