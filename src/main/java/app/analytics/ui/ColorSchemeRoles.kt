package app.analytics.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The analytics cards' text colour ([ColorScheme.onSurface]). */
internal val ColorScheme.textPrimary: Color get() = onSurface

/** The analytics cards' colour of a present value ([ColorScheme.primary]). */
internal val ColorScheme.accent: Color get() = primary
