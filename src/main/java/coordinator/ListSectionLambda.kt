/*
 * Chooses the list composable by variant: 0 renders ListSection, while 1 and every other value
 * render CrewList, both receiving the same captured items and state.
 */
package coordinator

import androidx.compose.runtime.Composable
import app.curator.ui.CrewList
import kotlin.jvm.internal.Lambda

// Повторно вызывает составную функцию списка с теми же аргументами при рекомпозиции
class ListSectionLambda(
    private val items: List<Any?>,
    private val state: androidx.navigation.NavController,
    private val flags: Int,
    private val changedBits: Int,
    private val variant: Int
) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> ListSection(items, state)
            1 -> CrewList(items, state)
            else -> CrewList(items, state)
        }
    }
}
