/*
 * Provides two list-layout steps as function objects, so an instance can be passed wherever a
 * LazyListScope or PlacementScope lambda is expected. The first fills a lazy list with a search
 * and filter header, followed by one card per task. The second places rows that were already
 * measured and split, pushing each row to the end edge with a fixed gap between items.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import com.talvitor.work.data.models.Task
import com.talvitor.work.presentation.screens.tasks.TasksViewModel

/**
 * Содержимое списка задач: шапка и карточки задач.
 */
class TasksListContent(
        private val items: List<Task>,
        private val spacing: Float,
        private val crossAxisCount: Int,
        private val state: TasksUiState,
        private val viewModel: TasksViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            TasksSearchFilter(spacing, crossAxisCount, items)
        }
        scope.items(items) { task ->
            TaskCard(task, state, viewModel)
        }
    }
}

/**
 * Размещение уже разбитых на строки элементов: каждая строка выравнивается
 * по концу, между соседними элементами — отступ [spacing].
 */
internal class FlowRowPlacement(
        private val rows: List<List<Placeable>>,
        private val measureScope: MeasureScope,
        private val spacing: Dp,
        private val width: Int,
        private val rowOffsets: List<Int>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (rowIndex in rows.indices) {
            val row = rows[rowIndex]
            // Ширина элемента вместе с отступом после него (кроме последнего в строке)
            val sizes = IntArray(row.size) { index ->
                row[index].width +
                        if (index < row.lastIndex) with(measureScope) { spacing.roundToPx() } else 0
            }
            val positions = IntArray(row.size)
            with(Arrangement.End) {
                // For example, widths of 40 and 60 px with an 8 px gap give sizes 48 and 60. In a
                // 200 px width, Arrangement.End in a left-to-right layout puts them at x = 92 and
                // 140.
                measureScope.arrange(width, sizes, measureScope.layoutDirection, positions)
            }
            with(scope) {
                for (index in row.indices) {
                    // rowOffsets needs one vertical offset per row, and every item in a row shares
                    // that y.
                    row[index].place(positions[index], rowOffsets[rowIndex])
                }
            }
        }
    }
}
