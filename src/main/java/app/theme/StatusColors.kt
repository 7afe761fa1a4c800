package app.theme

import androidx.compose.ui.graphics.Color

// Colours the coordinator's cards name on the app palette.

/** The accent (the task progress bar). */
val AppColors.accentColor: Color get() = Accent

/** Photos waiting for a check. */
val AppColors.pendingColor: Color get() = Color(0xFFF59E0B)

/** Today's reports. */
val AppColors.reportsColor: Color get() = Color(0xFF2563EB)
