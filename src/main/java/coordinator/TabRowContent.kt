/*
 * Builds the coordinator's tab strip in one of two forms, chosen by variant. Variant 0 gives a
 * NavigationBar whose items come from TabBarItems. Any other value emits seven Tab entries
 * directly. Both forms read the selected position from the shared index state and pass filterState
 * on for badges. In the tab form, tab i is selected when index equals i, and its click handler is
 * a FilterStateSetter built from the index and a number from 8 to 14.
 */
package coordinator

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import coordinator.FilterStateSetter
import components.TabBadgeIcon
import theme.AccentColor

class TabRowContent(
    private val index: MutableIntState,
    private val filterState: State<Int>,
    private val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every variant other than 0, negative values included, takes the seven-tab branch.
        when (variant) {
            0 -> {
                NavigationBar(
                    containerColor = MaterialTheme.colorScheme.surface,
                    contentColor = AccentColor,
                    content = TabBarItems(index, filterState)
                )
            }
            else -> {
                // Reading intValue here subscribes this composition to index, so a tab change
                // recomposes the strip and moves the selection.
                val selected = index.intValue == 0
                // Each handler is wrapped in remember with no key, so it is built once and keeps
                // the index state from the first composition.
                val onClick = remember { FilterStateSetter(index, 8) }

                Tab(
                    selected = selected,
                    onClick = onClick,
                    text = firstTabText,
                    icon = firstTabIcon
                )
                // Only this tab takes its icon from TabBadgeIcon, fed by filterState with the same
                // number 9 as its click handler; the other tabs use fixed icon values.
                Tab(
                    selected = index.intValue == 1,
                    onClick = remember { FilterStateSetter(index, 9) },
                    text = secondTabText,
                    icon = TabBadgeIcon(filterState, 9)
                )
                Tab(
                    selected = index.intValue == 2,
                    onClick = remember { FilterStateSetter(index, 10) },
                    text = thirdTabText,
                    icon = thirdTabIcon
                )
                Tab(
                    selected = index.intValue == 3,
                    onClick = remember { FilterStateSetter(index, 11) },
                    text = fourthTabText,
                    icon = fourthTabIcon
                )
                Tab(
                    selected = index.intValue == 4,
                    onClick = remember { FilterStateSetter(index, 12) },
                    text = fifthTabText,
                    icon = fifthTabIcon
                )
                Tab(
                    selected = index.intValue == 5,
                    onClick = remember { FilterStateSetter(index, 13) },
                    text = sixthTabText,
                    icon = sixthTabIcon
                )
                Tab(
                    selected = index.intValue == 6,
                    onClick = remember { FilterStateSetter(index, 14) },
                    text = seventhTabText,
                    icon = seventhTabIcon
                )
            }
        }
    }
}
