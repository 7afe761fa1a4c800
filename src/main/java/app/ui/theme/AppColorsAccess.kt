package app.ui.theme

import androidx.compose.runtime.Composable
import app.theme.AppColors

/** The app's fixed colours (accent and text shades) inside a composable. */
@Composable
fun appColors(): AppColors = AppColors

/** The app's fixed colours as the chat's labels read them (extendedColors().accent). */
@Composable
fun extendedColors(): AppColors = AppColors

/** The tint of the message field's icons (attach, dictation). */
@Composable
fun iconTint(): androidx.compose.ui.graphics.Color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
