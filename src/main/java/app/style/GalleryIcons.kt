package app.style

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Replay
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the gallery's AI-analysis card. */
object AnalysisIcons {
    val analysis: ImageVector get() = Icons.Filled.AutoAwesome
}

/** The icon of the AI verdict that a photo had better be retaken. */
object VerdictIcons {
    val retake: ImageVector get() = Icons.Filled.Replay
}
