/*
 * Loads the report for the view model's selected date range. It publishes the report filtered by
 * the current filter and rate, or an Error state if loading fails.
 */
package app.reports

import com.talvitor.work.data.models.ShiftReport
import com.talvitor.work.presentation.screens.reports.ReportsViewModel

class ReportLoadJob(
    private val viewModel: ReportsViewModel
) {
    suspend fun run() {
        viewModel._reportState.value = ExportState.Loading
        val startDate = viewModel._startDate.value
        val endDate = viewModel._endDate.value
        val result = viewModel.reportRepository.loadReport(startDate, endDate, null, null, null, null)
        result.onSuccess { report: ShiftReport ->
            viewModel.currentReport = report
            val filtered = ReportsViewModel.filterReport(
                report, viewModel._filter.value, viewModel._rate.value
            )
            viewModel._reportState.value = Success(filtered)
        }
        // When the exception has no message, a fixed fallback text is shown instead.
        result.onFailure { error ->
            viewModel._reportState.value = Error(
                error.message ?: "Ошибка загрузки отчета"
            )
        }
    }
}
