package app.reports

import com.talvitor.work.data.models.ShiftReport

/** Успех */
data class Success(val report: ShiftReport) : ExportState()
