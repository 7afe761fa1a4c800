package theme

import androidx.compose.ui.graphics.Color

/** The app's accent colour (the tab bars' content colour). */
val AccentColor: Color get() = app.theme.AccentColor
