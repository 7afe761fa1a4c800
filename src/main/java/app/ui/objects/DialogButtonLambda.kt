/*
 * Draws a fixed-height spacer in a lazy list item or a text label in a row, depending on the
 * calling receiver scope and the stored number; the companion holds one shared instance for each
 * number from 0 to 4.
 */
package app.ui.objects

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Dialog button labels and list spacers; initialX selects the variant.
class DialogButtonLambda(private val initialX: Int) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only 1 and 4 draw here, at 72 dp and 16 dp; any other number leaves the item empty.
        when (initialX) {
            1 -> Spacer(Modifier.height(72.dp))
            4 -> Spacer(Modifier.height(16.dp))
        }
    }

    @Composable
    operator fun RowScope.invoke() {
        // Only 0, 2 and 3 draw here, so a spacer instance invoked in a row draws nothing.
        when (initialX) {
            0 -> Text("Отмена")
            2 -> Text("Архивировать")
            3 -> Text("Отмена")
        }
    }

    companion object {
        val firstCancelLabel = DialogButtonLambda(0)
        val largeListSpacer = DialogButtonLambda(1)
        val archiveLabel = DialogButtonLambda(2)
        val secondCancelLabel = DialogButtonLambda(3)
        val smallListSpacer = DialogButtonLambda(4)
    }
}
