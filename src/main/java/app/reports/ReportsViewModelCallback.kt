/*
 * Routes one value from the reports screen into ReportsViewModel state, chosen by index. Index 0
 * and the fallback share the given File and then publish. Indices 1 and 2 set the start and end
 * dates. Indices 3 and 4 store a new rate or filter, and when a report is already loaded they
 * rebuild _reportState from currentReport right away.
 */
package app.reports

import com.talvitor.work.data.models.ShiftReport
import com.talvitor.work.presentation.screens.reports.ReportsViewModel
import java.io.File

internal class ReportsViewModelCallback(
    private val viewModel: ReportsViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (index) {
            0 -> {
                viewModel.shareFile(p0 as File)
                viewModel.publishReport()
            }

            1 -> {
                viewModel._startDate.value = p0 as String
            }

            2 -> {
                viewModel._endDate.value = p0 as String
            }

            3 -> {
                // Any Number is accepted, so an Int 500 is stored as 500.0.
                val doubleValue = (p0 as Number).toDouble()
                viewModel._rate.value = doubleValue
                val value: ShiftReport? = viewModel.currentReport
                // With no currentReport, only the rate is stored and _reportState is left
                // unchanged.
                if (value != null) {
                    viewModel._reportState.value =
                        ExportSuccess(
                            ReportsViewModel.filterReport(
                                value,
                                viewModel._filter.value,
                                doubleValue
                            )
                        )
                }
            }

            4 -> {
                // The cast checks only that p0 is a Set, because element types are not checked at
                // runtime.
                val set = p0 as Set<String>
                viewModel._filter.value = set
                val value: ShiftReport? = viewModel.currentReport
                if (value != null) {
                    viewModel._reportState.value =
                        ExportSuccess(
                            ReportsViewModel.filterReport(
                                value,
                                set,
                                viewModel._rate.value
                            )
                        )
                }
            }

            else -> {
                viewModel.shareFile(p0 as File)
                viewModel.publishReport()
            }
        }
    }
}
