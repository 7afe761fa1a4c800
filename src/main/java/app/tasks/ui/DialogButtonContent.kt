/*
 * Maps an integer index to the label composables placed inside dialog and action buttons, so
 * callers keep only an Int and call Content from a RowScope such as a Button's content lambda.
 * Each branch emits Text, and the start and done branches put an 18 dp icon and a 4 dp spacer
 * before it; any index other than 0 to 2 falls through to the done content.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tools.ui.ComposeHelpers
import app.ui.util.ComposeUiHelpers

// Contents of the dialog and action buttons, chosen by index.
object DialogButtonContent {
    // Content indices for compose instance dispatch.
    const val CANCEL_TEXT_BUTTON = 0
    const val CANCEL_BUTTON = 1
    const val START_BUTTON = 2
    const val DONE_BUTTON = 3

    /**
     * As a RowScope extension, Content can only be called inside a Row-scoped lambda, and that row
     * lays the icon, spacer and text out horizontally.
     */
    @Composable
    fun RowScope.Content(index: Int) {
        when (index) {
            // CANCEL_TEXT_BUTTON and CANCEL_BUTTON produce identical content here, so any
            // difference between them comes from the button that wraps it.
            CANCEL_TEXT_BUTTON -> {
                Text(
                    text = "Отмена"
                )
            }

            CANCEL_BUTTON -> {
                Text(
                    text = "Отмена"
                )
            }

            START_BUTTON -> {
                Icon(
                    imageVector = ComposeHelpers.getPlayArrowIcon(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                )

                // The spacer separates icon from label; the icons have null content descriptions,
                // so accessibility services read only the Text.
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "Начать"
                )
            }

            else -> {
                // Reached by DONE_BUTTON and by every unmatched index, e.g. 42 or -1, so an
                // out-of-range index shows the done label instead of failing.
                Icon(
                    imageVector = ComposeUiHelpers.getCheckIcon(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                )

                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "Выполнено"
                )
            }
        }
    }
}
