/*
 * Draws a tab row whose titles come from the second element of each tab pair and, below it, the
 * body for the selected tab, chosen by using the pair's first element as a key. The selected index
 * lives in the shared pageState, so tapping a tab writes it and recomposition then picks the
 * matching body. The current value of tabState is passed to the incoming, outgoing and inventory
 * bodies, and the view model goes only to the inventory body.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel

class ToolHubTabBody(
    private val tabKeys: List<Pair<String, String>>,
    private val navController: NavController,
    private val viewModel: ToolTransferHubViewModel,
    private val pageState: MutableState<Int>,
    private val tabState: State<ScreenState>
) {
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            TabRow(
                selectedTabIndex = pageState.value
            ) {
                tabKeys.forEachIndexed { tabIndex, tab ->
                    val title = tab.second
                    Tab(
                        selected = tabIndex == pageState.value,
                        onClick = { pageState.value = tabIndex },
                        text = {
                            Text(
                                text = title
                            )
                        }
                    )
                }
            }
            // getOrNull stops an index past the end of tabKeys from throwing, and an index like
            // that, or a key not listed here, shows only the tab row with no body beneath it.
            when (tabKeys.getOrNull(pageState.value)?.first) {
                "incoming" -> IncomingToolsTab(tabState.value, navController)

                "outgoing" -> OutgoingToolsTab(tabState.value, navController)

                "inventory" -> InventoryToolsTab(tabState.value, viewModel)

                else -> {}
            }
        }
    }
}
