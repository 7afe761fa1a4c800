package theme

import androidx.compose.ui.graphics.Color
import app.ui.components.Severity
import app.ui.components.severityColors

/** The coordinator cards' colours, on the app palette and the status scale. */
object AppColors {
    val accent: Color = app.theme.AppColors.Accent
    val active: Color = severityColors(Severity.SUCCESS).first
    val warning: Color = severityColors(Severity.WARNING).first
    val error: Color = severityColors(Severity.ERROR).first
    val progressIndicator: Color = app.theme.AppColors.Accent
    val badgeBackground: Color = severityColors(Severity.PRIMARY).second
}

/** The confirm action's button. */
val ConfirmButtonColor: Color = severityColors(Severity.SUCCESS).first

/** The coordinator dashboard's workers figure. */
val WorkersStatColor: Color = severityColors(Severity.INFO).first

/** The coordinator dashboard's photos figure. */
val PhotosStatColor: Color = severityColors(Severity.PRIMARY).first
