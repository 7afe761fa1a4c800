/*
 * Draws the body of the reports screen inside a scaffold: a report form at the top, then a section
 * picked from the current export state. The form reads its current values from the injected
 * `State` holders and sends every edit, worker toggle and generate request to `ReportsViewModel`.
 * The lower section depends only on `reportState`. Idle shows a hint, Loading shows a spinner and
 * an error shows its message. The five states that carry a `ShiftReport` show the export actions,
 * the summary totals and the per-worker entries, in that order.
 */
package app.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ShiftReport
import com.talvitor.work.presentation.screens.reports.ReportsViewModel

/** Scaffold content of the reports screen. */
class ReportsContentLambda(
    private val startDate: State<String>,
    private val endDate: State<String>,
    private val totalAmount: State<Double>,
    private val selectedWorkers: State<Set<String>>,
    private val model: ReportsViewModel,
    private val reportState: State<ExportState>,
) {
  /**
   * The scaffold's padding is applied first, so the extra 16dp sits inside the area that the
   * scaffold leaves free.
   */
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      // Period and worker selection form
      ScreenComposables.ReportForm(
          startDate.value,
          endDate.value,
          totalAmount.value,
          selectedWorkers.value,
          { model.onStartDateChanged(it) },
          { model.onEndDateChanged(it) },
          { model.onTotalAmountChanged(it) },
          { model.onWorkerToggled(it) },
          { model.generateShiftReport() },
      )

      // Report actions section when report is generated
      when (val state = reportState.value) {
        is ExportState.Idle -> {
          ScreenComposables.HintMessage("Выберите период и нажмите 'Сформировать отчет'")
        }

        is ExportState.Loading -> {
          // The box fills the space left under the form, so the spinner is centred there rather
          // than at the top.
          Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
          }
        }

        // Show error if any
        is Error -> {
          // Only the message carried by the error state is shown; the form above stays usable.
          ScreenComposables.ErrorMessage(state.message)
        }

        is Success,
        is GeneratingExcel,
        is GeneratingPdf,
        is ExcelGenerated,
        is PdfGenerated -> {
          // Each branch re-checks the type to read that state's own `report` property. The `else`
          // returns from `invoke` without drawing the rest of this section.
          val report: ShiftReport =
              when (state) {
                is Success -> state.report
                is GeneratingExcel -> state.report
                is GeneratingPdf -> state.report
                is ExcelGenerated -> state.report
                is PdfGenerated -> state.report
                else -> return
              }

          // The two flags are true only in the matching generating state, and each file is
          // non-null only in its generated state. For example, in Success both flags are false and
          // both files are null.
          ScreenComposables.ExportActions(
              state is GeneratingExcel,
              state is GeneratingPdf,
              (state as? ExcelGenerated)?.file,
              (state as? PdfGenerated)?.file,
              { model.generateExcel() },
              { model.generatePdf() },
              { model.openFile(it) },
              { model.shareFile(it) },
          )

          // Show report summary
          ScreenComposables.ReportSummary(
              report.totalShifts,
              report.totalWorkHours,
              report.totalAmount,
          )

          // This heading labels the per-worker list below it.
          Text(
              text = "Сводка по монтажникам",
              fontWeight = FontWeight.Bold,
              style = MaterialTheme.typography.titleMedium,
          )

          ScreenComposables.WorkerEntriesList(report.entries)
        }

        else -> {}
      }
    }
  }
}
