package app.foreman.photos

import androidx.compose.runtime.Composable
import app.foreman.ui.StatusBadge

/** The team photos screen's holder (route 17 draws ForemanPhotosScreen); its status badge preview. */
object PreviewFunctions {
    @Composable
    fun StatusBadgePreview(title: String) = StatusBadge(title)
}
