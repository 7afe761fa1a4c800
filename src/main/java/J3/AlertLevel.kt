package J3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.lambda.appColors

/** How strongly a notice warns. */
enum class AlertLevel { INFO, WARNING, ERROR }

/** The (content, container) colours of a notice of [level], from the theme. */
@Composable
fun alertColors(level: AlertLevel): Pair<Color, Color> {
    val colors = appColors()
    return when (level) {
        AlertLevel.INFO -> colors.onInfoContainer to colors.infoContainer
        AlertLevel.WARNING -> colors.onWarningContainer to colors.warningContainer
        AlertLevel.ERROR -> MaterialTheme.colorScheme.onErrorContainer to MaterialTheme.colorScheme.errorContainer
    }
}
