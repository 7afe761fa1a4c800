package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The spacing scale; AppTheme provides it. */
val LocalSpacing = staticCompositionLocalOf { Spacing() }

/** Whether AppTheme draws the dark theme; ThemeColors picks its dark or light values by it. */
val LocalDarkTheme = staticCompositionLocalOf { false }
