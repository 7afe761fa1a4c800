/*
 * Export state marking that an Excel file is being built for this report.
 */
package app.reports

import com.talvitor.work.data.models.ShiftReport

data class GeneratingExcel(
    val report: ShiftReport,
) : ExportState()
