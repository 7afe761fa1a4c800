/*
 * Picks theme colours for the current composition. isDarkTheme reads the dark-theme local,
 * selectColor and selectFloatColor choose between a dark and a light value from it, and the named
 * colour methods pass fixed pairs to them. brandColor also reads the shared accent scheme from
 * ColorSchemeHolder. Each method calls b0 with its own integer on entry and r(false) before
 * returning.
 */
package app.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import p0.P_2;

public abstract class ThemeColors {
    /**
     * Two shared G.d_2 values, built the same way as those in ShapeDefaults, from 26 and 999.
     */
    public static final G.d_2 smallRadius = G.e_2.b(26);
    public static final G.d_2 pillRadius = G.e_2.b(999);

    // The first color applies in the dark theme, the second in the light theme.
    public static long selectColor(long darkColor, long lightColor, W.o_2 composer, int i) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-873663208);
        // Only the chosen long goes through P_2.d, so the other argument is never converted.
        long result = P_2.d(!isDarkTheme(composerImpl) ? lightColor : darkColor);
        composerImpl.r(false);
        return result;
    }

    // The first alpha applies in the dark theme, the second in the light theme.
    public static long selectFloatColor(float darkAlpha, float lightAlpha, W.o_2 composer, int i) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-2118534848);
        long result;
        if (isDarkTheme(composerImpl)) {
            // The two branches start from different p0.u_2 base values, f for dark and b for
            // light, and only the alpha comes from the caller. For example, neutralOverlay in a
            // dark theme gets p0.u_2.b(p0.u_2.f, 0.55f).
            result = p0.u_2.b(p0.u_2.f, darkAlpha);
        } else {
            result = p0.u_2.b(p0.u_2.b, lightAlpha);
        }
        composerImpl.r(false);
        return result;
    }

    public static long errorColor(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(283842674);
        long result = selectColor(4294947388L, 4289950720L, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static long successColor(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-1485933948);
        long result = selectColor(4278980122L, 0xFFFFFFFFL, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static long brandColor(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-482281992);
        ParcelableSnapshotMutableState scheme = ColorSchemeHolder.currentScheme;
        long result;
        // Reading the snapshot state here makes the caller recompose when the scheme changes.
        // INDIGO gives a colour that follows the theme; any other scheme returns its own color
        // field, the same in dark and light.
        if ((AccentScheme) scheme.getValue() == AccentScheme.INDIGO) {
            result = selectColor(4282016767L, 4280963040L, composerImpl, 438);
        } else {
            result = ((AccentScheme) scheme.getValue()).color;
        }
        composerImpl.r(false);
        return result;
    }

    public static long infoColor(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(2121599096);
        long result = selectColor(4279638582L, 4292863487L, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static long warningColor(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-1236595534);
        long result = selectColor(4281648985L, 4280196675L, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static long neutralOverlay(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(415065986);
        long result = selectFloatColor(0.55f, 0.45f, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static long backgroundColor(W.o_2 composer) {
        long result;
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-1161596712);
        // This method skips selectColor. Dark returns p0.u_2.f as is; light converts the same raw
        // long that successColor uses for its dark case.
        if (isDarkTheme(composerImpl)) {
            result = p0.u_2.f;
        } else {
            result = P_2.d(4278980122L);
        }
        composerImpl.r(false);
        return result;
    }

    public static long outlineColor(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-1628017522);
        long result = selectColor(4294919482L, 4292420378L, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static long hoverOverlay(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(1847616186);
        long result = selectFloatColor(0.1f, 0.06f, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static long pressedOverlay(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(-1071896650);
        long result = selectFloatColor(0.09f, 0.08f, composerImpl, 438);
        composerImpl.r(false);
        return result;
    }

    public static boolean isDarkTheme(W.o_2 composer) {
        W.s_2 composerImpl = (W.s_2) composer;
        composerImpl.b0(103065480);
        // The local's value is unboxed, so it must hold a non-null Boolean, or this line throws
        // NullPointerException.
        boolean isDark = ((Boolean) composerImpl.m(ErrorCallback.darkThemeLocal)).booleanValue();
        composerImpl.r(false);
        return isDark;
    }
}
