/*
 * Export state holding a shift report and its finished Excel file.
 */
package app.reports

import com.talvitor.work.data.models.ShiftReport
import java.io.File

data class ExcelGenerated(
    val report: ShiftReport,
    val file: File,
) : ExportState()
