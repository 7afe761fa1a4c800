/*
 * Builds the app's Material 3 theme: two fixed color schemes from AppColors, and a composable that
 * picks one of them or a platform dynamic scheme, optionally overrides the primary colors with the
 * current accent, then provides extended colors, spacing and the resolved dark flag to its
 * content. Dark mode comes from ThemeModeLoader unless the caller passes it. AccentLoader runs in
 * an effect keyed on the context, and the status bar icon style is reapplied after each
 * composition.
 */
package app.theme

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Arguments are positional, so their order must match the parameter order of lightColorScheme
 * (primary through scrim); swapping two lines silently swaps roles.
 */
val lightColorScheme: ColorScheme = lightColorScheme(
    AppColors.LightPrimary,
    AppColors.LightOnPrimary,
    AppColors.LightPrimaryContainer,
    AppColors.LightOnPrimaryContainer,
    AppColors.LightInversePrimary,
    AppColors.LightSecondary,
    AppColors.LightOnSecondary,
    AppColors.LightSecondaryContainer,
    AppColors.LightOnSecondaryContainer,
    AppColors.LightTertiary,
    AppColors.LightOnTertiary,
    AppColors.LightTertiaryContainer,
    AppColors.LightOnTertiaryContainer,
    AppColors.LightBackground,
    AppColors.LightOnBackground,
    AppColors.LightSurface,
    AppColors.LightOnSurface,
    AppColors.LightSurfaceVariant,
    AppColors.LightOnSurfaceVariant,
    AppColors.LightSurfaceTint,
    AppColors.LightInverseSurface,
    AppColors.LightInverseOnSurface,
    AppColors.LightError,
    AppColors.LightOnError,
    AppColors.LightErrorContainer,
    AppColors.LightOnErrorContainer,
    AppColors.LightOutline,
    AppColors.LightOutlineVariant,
    AppColors.LightScrim,
)

/**
 * Same positional order as the light scheme, with the dark palette.
 */
val darkColorScheme: ColorScheme = darkColorScheme(
    AppColors.DarkPrimary,
    AppColors.DarkOnPrimary,
    AppColors.DarkPrimaryContainer,
    AppColors.DarkOnPrimaryContainer,
    AppColors.DarkInversePrimary,
    AppColors.DarkSecondary,
    AppColors.DarkOnSecondary,
    AppColors.DarkSecondaryContainer,
    AppColors.DarkOnSecondaryContainer,
    AppColors.DarkTertiary,
    AppColors.DarkOnTertiary,
    AppColors.DarkTertiaryContainer,
    AppColors.DarkOnTertiaryContainer,
    AppColors.DarkBackground,
    AppColors.DarkOnBackground,
    AppColors.DarkSurface,
    AppColors.DarkOnSurface,
    AppColors.DarkSurfaceVariant,
    AppColors.DarkOnSurfaceVariant,
    AppColors.DarkSurfaceTint,
    AppColors.DarkInverseSurface,
    AppColors.DarkInverseOnSurface,
    AppColors.DarkError,
    AppColors.DarkOnError,
    AppColors.DarkErrorContainer,
    AppColors.DarkOnErrorContainer,
    AppColors.DarkOutline,
    AppColors.DarkOutlineVariant,
    AppColors.DarkScrim,
)

@Composable
fun AppTheme(
    darkTheme: Boolean = when (ThemeModeLoader.themeState.value) {
        // Masking uiMode isolates the night bits, so SYSTEM follows the device's current night
        // setting.
        ThemeMode.SYSTEM -> (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    },
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(context) {
        AccentLoader(context)
    }

    val baseColors = when {
        // Dynamic schemes require Android 12 (API S); on older devices dynamicColor is ignored and
        // the fixed schemes are used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> darkColorScheme
        else -> lightColorScheme
    }

    val colorScheme = ColorSchemeHolder.currentScheme.value
    // The accent carries one color per mode, for example darkColor when darkTheme is true.
    val selectedPrimaryColor = if (darkTheme) colorScheme.darkColor else colorScheme.lightColor
    // A chosen accent other than the default replaces the primary colors, unless dynamic color is on
    val hasCustomColor = colorScheme != AccentScheme.INDIGO && !dynamicColor
    // For a dark theme with a non-INDIGO accent, primary and surfaceTint become the accent's
    // darkColor, the container is that color at 16% alpha, and every other role keeps the base
    // scheme's value.
    val finalColors = if (hasCustomColor) {
        baseColors.copy(
            primary = selectedPrimaryColor,
            onPrimary = if (darkTheme) Color(0xFF10202B) else Color.White,
            primaryContainer = selectedPrimaryColor.copy(alpha = 0.16f),
            onPrimaryContainer = selectedPrimaryColor,
            surfaceTint = selectedPrimaryColor
        )
    } else baseColors

    // Extended colors depend only on darkTheme, not on the accent or dynamic color.
    val shadows = if (darkTheme) AppColors.DarkExtendedColors else AppColors.LightExtendedColors

    val view = LocalView.current
    // Preview tools run in edit mode, where the view's context need not be an Activity and the
    // cast below would fail.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            // Light themes get dark status bar icons, and dark themes get light ones.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }

    // LocalDarkTheme exposes the resolved flag, which can differ from the system setting when
    // LIGHT or DARK is chosen.
    CompositionLocalProvider(
        AppColors.LocalExtendedColors provides shadows,
        LocalSpacing provides Spacing(),
        LocalDarkTheme provides darkTheme
    ) {
        MaterialTheme(
            colorScheme = finalColors,
            content = content
        )
    }
}

/**
 * Returns the extended colors provided by the nearest enclosing AppTheme, light or dark according
 * to its resolved theme.
 */
@Composable
fun getShapes(): ExtendedColors {
    return AppColors.LocalExtendedColors.current
}
