package details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto

/** The tasks' progress of the day: done of all, as a bar; [index] names the caller's case. */
class DetailsItem(private val dashboard: CoordinatorDashboardDto?, private val index: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val done = dashboard?.tasksCompleted ?: 0
        val total = dashboard?.tasksTotal ?: 0
        Column(Modifier.fillMaxWidth()) {
            Text("Задачи: $done из $total")
            LinearProgressIndicator(progress = { if (total > 0) done.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth())
        }
    }
}
