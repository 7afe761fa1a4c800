/*
 * Holds fixed composable slots for the report screen. The row-scoped slots are "Retry" labels for
 * buttons, and the lazy-item slots fill list items: a no-shifts placeholder, the data-questions
 * section title and a hint text.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ReportContentLambda {
    /**
     * RETRY, RETRY_SECOND, RETRY_THIRD and REPEAT all show the same "Retry" text, each as a
     * separate lambda.
     */
    val RETRY: @Composable RowScope.() -> Unit = { Text("Повторить") }

    val RETRY_SECOND: @Composable RowScope.() -> Unit = { Text("Повторить") }

    val NO_SHIFTS: @Composable LazyItemScope.() -> Unit = { NoShiftsState() }

    val QUESTIONS_TITLE: @Composable LazyItemScope.() -> Unit = { Title("Вопросы по данным") }

    /**
     * The hint lists what can be asked and says the database computes the numbers while the model
     * only words the answer.
     */
    val INFO_TEXT: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Спросите про смены, паузы, фото, часы или метры — например «сколько часов отработал Петров». Числа для ответа считает база, модель только формулирует.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
    }

    val RETRY_THIRD: @Composable RowScope.() -> Unit = { Text("Повторить") }

    val REPEAT: @Composable RowScope.() -> Unit = { Text("Повторить") }
}
