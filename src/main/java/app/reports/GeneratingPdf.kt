package app.reports

import com.talvitor.work.data.models.ShiftReport

/** Прогресс */
data class GeneratingPdf(
    val report: ShiftReport,
) : ExportState()
