package coordinator

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui2.StatCard

/** The coordinator dashboard's counter cards and action buttons. */
object ProgressRow {
    /** A counter: [icon] in [color], the [value] in bold over its [label] (UiHelpersKt.kt's StatCard). */
    @Composable
    operator fun invoke(icon: ImageVector, label: String, value: String, color: Color, modifier: Modifier) =
        StatCard(modifier, label, value, icon, color)

    /** A filled button in [color] with [icon] and [label]. */
    @Composable
    fun ActionButton(label: String, icon: ImageVector, color: Color, modifier: Modifier, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = color)) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(label)
        }
    }
}
