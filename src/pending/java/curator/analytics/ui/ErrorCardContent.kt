/*
 * Draws the body of the error card: the state's error message in the theme's error color, an 8dp
 * gap, then a retry button. The state and view model are captured at construction and handed to
 * ActionCallback as the button's click handler. The button's label reuses the shared RETRY_BUTTON
 * instance.
 */
package curator.analytics.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.ActionCallback
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import kotlin.jvm.internal.Lambda

class ErrorCardContent(val uiState: State<CuratorAnalyticsUiState>, val
        viewModel: CuratorAnalyticsViewModel) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int): Unit {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = uiState.value.error ?: "Ошибка",
                color = MaterialTheme.colorScheme.error,
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            Button(
                onClick = ActionCallback(3, viewModel, uiState),
                content = AnalyticsItemLambdas.RETRY_BUTTON,
            )
        }
    }
}
