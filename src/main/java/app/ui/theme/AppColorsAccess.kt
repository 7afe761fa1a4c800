package app.ui.theme

import androidx.compose.runtime.Composable
import app.theme.AppColors

/** The app's fixed colours (accent and text shades) inside a composable. */
@Composable
fun appColors(): AppColors = AppColors

/** The app's fixed colours as the chat's labels read them (extendedColors().accent). */
@Composable
fun extendedColors(): AppColors = AppColors
