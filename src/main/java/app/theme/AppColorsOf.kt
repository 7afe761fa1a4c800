package app.theme

import androidx.compose.runtime.Composable

/** The app's fixed colours inside a composable, as the curator's support pieces read them. */
@Composable
fun appColors(): AppColors = AppColors
