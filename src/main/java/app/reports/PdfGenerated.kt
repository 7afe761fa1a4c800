/*
 * Export state that carries a shift report together with its output file.
 */
package app.reports

import com.talvitor.work.data.models.ShiftReport
import java.io.File

data class PdfGenerated(
    val report: ShiftReport,
    val file: File,
) : ExportState()
