package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The colours of a site object's status chip: active (the success green), completed (the info blue). */
class StatusShapes(val activeStatus: Color, val completedStatus: Color)

/** The status chip colours of the current theme. */
val shapes: StatusShapes
    @Composable
    @ReadOnlyComposable
    get() {
        val colors = AppColors.LocalExtendedColors.current
        return StatusShapes(Color(colors.success.toULong()), Color(colors.info.toULong()))
    }
