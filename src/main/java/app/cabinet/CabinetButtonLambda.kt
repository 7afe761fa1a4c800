/*
 * Holds fixed composable contents that cabinet screens pass into slots: a status section header
 * used as a lazy-list item, and the labels for the problem, reset, accept, mark-problem and cancel
 * buttons.
 */
package app.cabinet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Content of the cabinet status header and its buttons. */
internal object CabinetButtonLambda {
    /**
     * Its LazyItemScope receiver limits it to lazy list item bodies. The button lambdas take
     * RowScope to match Button's content slot.
     */
    val STATUS_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Статус кабинета",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
    }
    val PROBLEM_BUTTON: @Composable RowScope.() -> Unit = { Text("🔴 Проблема") }
    val RESET_BUTTON: @Composable RowScope.() -> Unit = { Text("Сбросить") }
    /**
     * The accept label is bold so it stands out from the other actions.
     */
    val ACCEPT_BUTTON: @Composable RowScope.() -> Unit = {
        Text("Принять кабинет → начислить", fontWeight = FontWeight.Bold)
    }
    /**
     * Used by the problem-comment dialog in showCabinetDialog.
     */
    val MARK_PROBLEM_BUTTON: @Composable RowScope.() -> Unit = { Text("Отметить проблему") }
    val CANCEL_BUTTON: @Composable RowScope.() -> Unit = { Text("Отмена") }
}
