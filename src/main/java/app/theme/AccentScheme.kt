package app.theme

import androidx.compose.ui.graphics.Color

/**
 * An accent colour the user can pick in the appearance settings; AppTheme puts it in the primary
 * colour roles. INDIGO, the brand blue, is the default (see ThemeColors.brandColor).
 */
enum class AccentScheme(val lightColor: Color, val darkColor: Color) {
    INDIGO(Color(0xFF2A4FE0), Color(0xFF3A63FF)),
}
