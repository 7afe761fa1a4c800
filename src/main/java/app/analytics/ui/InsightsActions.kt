/*
 * Wraps one of several view-model actions, chosen by an integer code, as a no-argument callback
 * that UI can take as onClick or onRefresh. Codes 0 and 2 reload facts for the current period.
 * Code 1 does the same after raising the refreshing flag. Code 3 clears the selected person, and
 * any other code refetches that person's facts. Every load is launched in the view model's scope,
 * so it is cancelled along with the view model.
 */
package app.analytics.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class InsightsActions(
    val action: Int,
    val viewModel: CuratorInsightsViewModel
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // The period is read before launching, so the load uses the period that was
                // current when the action fired.
                val period = viewModel.mutableState.value.period
                viewModel.viewModelScope.launch {
                    app.analytics.ui.LoadFactsCoroutine(
                        false,
                        viewModel,
                        period
                    )()
                }
            }
            1 -> {
                // isRefreshing is raised before the launch so the pull indicator shows at once.
                // The true argument is the only difference from codes 0 and 2.
                viewModel.mutableState.update { it.copy(isRefreshing = true) }
                val period = viewModel.mutableState.value.period
                viewModel.viewModelScope.launch {
                    app.analytics.ui.LoadFactsCoroutine(
                        true,
                        viewModel,
                        period
                    )()
                }
            }
            2 -> {
                val period = viewModel.mutableState.value.period
                viewModel.viewModelScope.launch {
                    app.analytics.ui.LoadFactsCoroutine(
                        false,
                        viewModel,
                        period
                    )()
                }
            }
            3 -> viewModel.mutableState.update { it.copy(person = null) }
            else -> viewModel.mutableState.value.person?.let { person ->
                viewModel.mutableState.update {
                    // If no person is selected, let skips this branch entirely. Otherwise the
                    // person's state is set to LambdaSpec before the fetch starts.
                    it.copy(
                        person = person.copy(
                            state = LambdaSpec
                        )
                    )
                }
                viewModel.viewModelScope.launch {
                    // day and userId come from the person captured before the update, and copy
                    // leaves both unchanged.
                    app.analytics.ui.FetchFactsCoroutine(viewModel, person.day, person.userId)
                }
            }
        }
    }
}
