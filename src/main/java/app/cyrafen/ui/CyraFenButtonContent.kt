/*
 * Holds ready-made button labels as composable RowScope lambdas, so callers can pass them directly
 * as a Material3 button's content slot; each one renders a single fixed Russian text.
 */
package app.cyrafen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CyraFenButtonContent {
    val cancelOutlinedButton: @Composable RowScope.() -> Unit = { Text("Отмена") }
    val cancelOutlinedButtonAlt: @Composable RowScope.() -> Unit = { Text("Отмена") }
    val clearTextButton: @Composable RowScope.() -> Unit = { Text("Очистить") }
    val backTextButton: @Composable RowScope.() -> Unit = { Text("← Назад") }
}
