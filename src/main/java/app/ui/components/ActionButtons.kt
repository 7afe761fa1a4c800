package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** How a screen's main button is coloured: the primary colour, or green for a step that completes something. */
enum class ButtonVariant { PRIMARY, SUCCESS }

typealias ActionButtonVariant = ButtonVariant

/** A screen's full-width main button. */
@Composable
fun actionButton(text: String, onClick: () -> Unit, enabled: Boolean = true, variant: ButtonVariant = ButtonVariant.PRIMARY) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = enabled,
        colors = if (variant == ButtonVariant.SUCCESS) ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32)) else ButtonDefaults.buttonColors(),
    ) {
        Text(text, style = MaterialTheme.typography.titleMedium)
    }
}
