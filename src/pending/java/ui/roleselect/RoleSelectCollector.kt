/*
 * Collects the view model's events flow, taken from events.a, into a NavigationCollector built
 * with navigator and 1, suspending until that flow completes or the caller is cancelled.
 */
package ui.roleselect

import app.navigation2.NavigationCollector
import com.talvitor.work.presentation.screens.role.RoleSelectViewModel
import j2.y_2

suspend fun RoleSelectCollector(
    viewModel: RoleSelectViewModel,
    navigator: y_2,
) {
    val events = viewModel.events
    val flow = events.a

    val collector = NavigationCollector(
        navigator,
        1
    )

    flow.collect(collector)
}
