/*
 * Renders the action that moves one batch to its next status, with any error from the view model's
 * UI state below it. invoke() reads the batch's current status ordinal twice: once to pick the
 * button label and once to pick the target BatchStatus. A click passes that target to
 * viewModel.onStatusClick. The uiState holder supplies isLoading to disable the button and error
 * to show the warning line.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.models.BatchStatus
import com.talvitor.work.presentation.screens.factory.BatchDetailViewModel

/**
 * Кнопка перевода партии в следующий статус и текст ошибки под ней.
 */
class BatchDetailContent(
    private val state: Batch,
    private val uiState: State<BatchDetailUiState>,
    private val viewModel: BatchDetailViewModel
) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {

            // Подпись кнопки и статус, в который переводится партия
            val hozКнопка: String? = when (state.status.ordinal) {
                // Both whens key on the enum ordinal, so they must stay in step with each other
                // and with the declaration order of BatchStatus; for example, ordinal 2 yields the
                // label "Включить в маршрут" and the target IN_ROUTE.
                0 -> "Запустить в производство"
                1 -> "Готова к отгрузке"
                2 -> "Включить в маршрут"
                3 -> "Подтвердить приёмку"
                4 -> "Закрыть монтаж"
                // Ordinals 5 and 6 have no further step, so no button is drawn; any ordinal above
                // 6 throws NoWhenBranchMatchedException during composition.
                5, 6 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            val hozСтатус: BatchStatus? = when (state.status.ordinal) {
                0 -> BatchStatus.IN_PRODUCTION
                1 -> BatchStatus.READY_TO_SHIP
                2 -> BatchStatus.IN_ROUTE
                3 -> BatchStatus.DELIVERED
                4 -> BatchStatus.INSTALLED
                5, 6 -> null
                else -> throw NoWhenBranchMatchedException()
            }

            // Both values are null for exactly the same ordinals, but checking both lets each be
            // smart-cast to non-null inside the block.
            if (hozКнопка != null && hozСтатус != null) {
                // The button is disabled while uiState.value.isLoading is true, so taps cannot
                // call onStatusClick again while a change is pending; reading State.value here
                // makes it recompose when the state changes.
                Button(
                    onClick  = { viewModel.onStatusClick(hozСтатус) },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled  = !uiState.value.isLoading,
                    colors   = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                ) { Text(hozКнопка) }

                // The error line sits inside the same if, so for ordinals 5 and 6 an error in
                // uiState is never displayed.
                uiState.value.error?.let { err ->
                    Text(
                        text     = "⚠️ $err",
                        modifier = Modifier.padding(top = 6.dp),
                        color    = MaterialTheme.colorScheme.error,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
