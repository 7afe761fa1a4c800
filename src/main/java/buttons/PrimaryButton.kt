package buttons

import androidx.compose.runtime.Composable
import app.ui.components.actionButton

/** A screen's full-width main button. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true) = actionButton(text, onClick, enabled)
