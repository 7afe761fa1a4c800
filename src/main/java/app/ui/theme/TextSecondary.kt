package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The secondary text shade (captions, empty-state notes). */
val textSecondary: Color = AppColors.TextSecondary
