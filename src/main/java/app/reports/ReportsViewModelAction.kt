/*
 * Runs one of three report operations on the view model, chosen by index, each launched in
 * viewModelScope so it stops when the view model is cleared. Index 0 loads the report. Index 1 and
 * any other index export it, but only when _reportState already holds ExportSuccess. Otherwise
 * they set an error message and launch nothing.
 */
package app.reports

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.reports.ReportsViewModel
import kotlinx.coroutines.launch

internal class ReportsViewModelAction(
    private val viewModel: ReportsViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                viewModel.viewModelScope
                    .launch { ReportLoadJob(viewModel).run() }
            }

            1 -> {
                val value: ExportState = viewModel._reportState.value
                // The state is read once, and that snapshot is what the launched job gets, so
                // later changes to _reportState do not reach this export.
                if (value !is ExportSuccess) {
                    viewModel.setErrorMessage(
                        "Сначала загрузите данные отчета"
                    )
                } else {
                    viewModel.viewModelScope
                        .launch { viewModel.reportExportJob(value) }
                }
            }

            else -> {
                val value: ExportState = viewModel._reportState.value
                if (value !is ExportSuccess) {
                    viewModel.setErrorMessage(
                        "Сначала загрузите данные отчета"
                    )
                } else {
                    // Every index other than 0 and 1 exports through PdfExportJob instead of
                    // reportExportJob.
                    viewModel.viewModelScope
                        .launch { PdfExportJob(viewModel, value).run() }
                }
            }
        }
    }
}
