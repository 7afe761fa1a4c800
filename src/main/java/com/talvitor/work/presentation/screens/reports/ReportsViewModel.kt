package com.talvitor.work.presentation.screens.reports

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reports.ExcelGenerated
import app.reports.ExportState
import app.reports.PdfGenerated
import app.reports.RateLoadJob
import app.reports.ReportsViewModelAction
import app.reports.ReportsViewModelCallback
import app.reports.Success
import app.work.repository.ExcelReportWriter
import com.talvitor.work.data.models.ShiftReport
import com.talvitor.work.data.remote.api.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The curator's shift reports (route `reports`): a period, a role filter and an hourly rate; the
 * report is loaded for the period, then priced at the rate and filtered, and exported as an xlsx
 * workbook or a PDF into the app's external files. The loads and exports are the jobs in app/reports.
 */
@HiltViewModel
class ReportsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val reportRepository: ExcelReportWriter,
    val userApi: UserApi,
) : ViewModel() {
    val _reportState = MutableStateFlow<ExportState>(ExportState.Idle)
    val _startDate = MutableStateFlow(LocalDate.now().minusDays(6).toString())
    val _endDate = MutableStateFlow(LocalDate.now().toString())
    /** Roles shown; empty shows every role. */
    val _filter = MutableStateFlow<Set<String>>(emptySet())
    val _rate = MutableStateFlow(500.0)
    /** True once the signed-in user's own rate (not a role default) was loaded. */
    val _isOwnRate = MutableStateFlow(false)
    val _errorMessage = MutableStateFlow<String?>(null)
    /** The report as loaded, before the filter and the rate. */
    var currentReport: ShiftReport? = null

    init {
        viewModelScope.launch { RateLoadJob(this@ReportsViewModel).run() }
    }

    fun onStartDateChanged(date: String) = ReportsViewModelCallback(this, 1)(date)
    fun onEndDateChanged(date: String) = ReportsViewModelCallback(this, 2)(date)
    fun onTotalAmountChanged(rate: Double) = ReportsViewModelCallback(this, 3)(rate)
    fun onWorkerToggled(roles: Set<String>) = ReportsViewModelCallback(this, 4)(roles)

    fun generateShiftReport() = ReportsViewModelAction(this, 0)()
    /** Exports start from the loaded report, also after another file was made from it. */
    fun generateExcel() {
        publishReport()
        ReportsViewModelAction(this, 1)()
    }

    fun generatePdf() {
        publishReport()
        ReportsViewModelAction(this, 2)()
    }

    fun setErrorMessage(message: String?) {
        _errorMessage.value = message
    }

    /** After a file was made, shows the loaded report again (filtered and priced), ready for the next export. */
    fun publishReport() {
        val state = _reportState.value
        if (state is ExcelGenerated || state is PdfGenerated) {
            currentReport?.let { _reportState.value = Success(filterReport(it, _filter.value, _rate.value)) }
        }
    }

    fun openFile(file: File) = startFor(Intent.ACTION_VIEW, file)

    fun shareFile(file: File) = startFor(Intent.ACTION_SEND, file)

    private fun startFor(action: String, file: File) {
        try {
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
            val intent = Intent(action).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (action == Intent.ACTION_SEND) intent.setType(type).putExtra(Intent.EXTRA_STREAM, uri) else intent.setDataAndType(uri, type)
            val chooser = Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } catch (e: Exception) {
            setErrorMessage("Не удалось открыть файл: ${e.message}")
        }
    }

    companion object {
        /** [report] with only the entries of [filter]'s roles (all when empty), each priced at [rate] per work hour. */
        fun filterReport(report: ShiftReport, filter: Set<*>, rate: Double): ShiftReport {
            val entries = report.entries
                .filter { filter.isEmpty() || it.userRole in filter }
                .map { it.copy(hourlyRate = rate, totalAmount = it.workHours * rate) }
            return ShiftReport(report.periodStart, report.periodEnd, entries)
        }
    }
}
