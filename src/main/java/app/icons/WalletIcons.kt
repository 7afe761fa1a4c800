package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AssignmentInd
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** The hourly rates screen's header icon. */
val HourRateIcon: ImageVector get() = Icons.Filled.Schedule

/** A tax profile that still lacks data. */
val IncompleteProfileIcon: ImageVector get() = Icons.Filled.ErrorOutline

/** The installer's own report of the meters. */
object InstallerReportIcon {
    fun icon(): ImageVector = Icons.Filled.AssignmentInd
}
