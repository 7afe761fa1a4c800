package app.reports

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the report actions. */
object ReportIcons {
    val report: ImageVector get() = Icons.Filled.Description
}
