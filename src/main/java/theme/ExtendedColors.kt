package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of a shift's pauses and breaks as the curator's cards draw them. */
class ShiftBreakColors(val pauseColor: Color, val breakColor: Color)

/** The theme's warning colour for pauses and its info colour for lunch and smoke breaks. */
@Composable
fun extendedColors(): ShiftBreakColors = app.theme.extendedColors().let { ShiftBreakColors(it.warning, it.info) }
