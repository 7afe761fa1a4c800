/*
 * Holds fixed composable slots for the analysis screen's top bar and input: a title, back and
 * refresh icons with spoken descriptions, and a smaller ask prompt that InputFieldLambda uses as
 * its text field placeholder. All labels are in Russian.
 */
package app.analytics.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.tools.ui.RefreshIconHelpers
import app.ui.util.ComposeUiHelpers

object AnalysisTopBarLambda {
    val ANALYZE: @Composable () -> Unit = { Text("Анализ") }

    val BACK: @Composable () -> Unit = {
        Icon(
            imageVector = ComposeUiHelpers.getArrowBackIcon(),
            contentDescription = "Назад"
        )
    }

    val UPDATE: @Composable () -> Unit = {
        Icon(
            imageVector = RefreshIconHelpers.getRefreshIcon(),
            contentDescription = "Обновить"
        )
    }

    val ASK: @Composable () -> Unit = { Text("Спросить по данным…", fontSize = 13.sp) }
}
