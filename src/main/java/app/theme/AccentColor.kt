package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The accent the user picked in the appearance settings: AppTheme puts it in the primary color. */
@Composable
@ReadOnlyComposable
fun accentColor(): Color = MaterialTheme.colorScheme.primary

/** The brand accent outside a composable (badges, labels drawn in the accent). */
val AccentColor: Color = AppColors.Accent

/** The colour of a sender's name above an incoming group message. */
@Composable
fun senderNameColor(): Color = MaterialTheme.colorScheme.primary
