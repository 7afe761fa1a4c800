package app.ui.colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The text color of a selected (active) label and of the others. */
val ActiveTextColor: Color = AppColors.TextPrimary
val InactiveTextColor: Color = AppColors.TextSecondary
