package taskviews

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The title over the coordinator's own open tasks, with their count; [caseIndex] names the caller's case. */
class ActiveTasksHeader(private val tasks: List<*>, private val caseIndex: Int) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Text("Мои задачи (${tasks.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
    }
}
