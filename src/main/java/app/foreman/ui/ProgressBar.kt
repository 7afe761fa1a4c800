package app.foreman.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The badge at the start of a foreman card: [progress]'s icon in [foregroundColor] on a rounded [backgroundColor] square. */
@Composable
fun ProgressBar(progress: ImageVector, foregroundColor: Color, backgroundColor: Color) {
    Box(
        modifier = Modifier.size(44.dp).background(backgroundColor, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(progress, contentDescription = null, tint = foregroundColor, modifier = Modifier.size(24.dp))
    }
}
