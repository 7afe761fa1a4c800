/*
 * Picks a header by index: 0 titles open tasks, any other index titles recent shifts.
 */
package app.ui.teammember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.SectionHeaderContent(index: Int) {
    when (index) {
        0 -> SectionHeader(title = "Открытые задачи")
        else -> SectionHeader(title = "Последние смены")
    }
}
