/*
 * Builds a landscape A4 PDF from an already loaded report and publishes the outcome through the
 * view model's report state. run sets GeneratingPdf first. It writes a summary page and then
 * detail pages through the repository, using rows built once from the report. On success it moves
 * to PdfGenerated with the file. On any exception it closes the document, deletes the partly
 * written file and restores Success, so the report stays on screen.
 */
package app.reports

import app.work.repository.ExcelReportWriter
import com.talvitor.work.presentation.screens.reports.ReportsViewModel
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.AreaBreak
import java.io.File

class PdfExportJob(
    private val viewModel: ReportsViewModel,
    private val input: ExportState
) {
    fun run() {
        // Precondition: input must be Success; any other state makes this cast throw before the
        // report state changes.
        val exportSuccess = input as Success
        val report = exportSuccess.report
        viewModel._reportState.value = GeneratingPdf(report)
        val repo = viewModel.reportRepository
        val context = repo.context

        var pdfDoc: PdfDocument? = null
        var partial: File? = null
        val result = try {
            val fileName = "ACME_otchet_${report.periodStart}_${report.periodEnd}.pdf"
                .replace(":", "-")
            val file = File(context.getExternalFilesDir(null), fileName)

            // Recorded before PdfWriter opens the file, so the catch block can delete it even when
            // a later step fails.
            partial = file
            val writer = PdfWriter(file)
            pdfDoc = PdfDocument(writer)
            pdfDoc.setDefaultPageSize(PageSize.A4.rotate())
            val doc = Document(pdfDoc)
            doc.setMargins(28f, 28f, 28f, 28f)

            val varFontBytes = context.assets
                .open("inter_variable.ttf")
                .use { it.readBytes() }
            val regularFont = PdfFontFactory.createFont(varFontBytes, "Identity-H", PdfFontFactory.EmbeddingStrategy.PREFER_EMBEDDED)
            val boldFont = PdfFontFactory.createFont(varFontBytes, "Identity-H", PdfFontFactory.EmbeddingStrategy.PREFER_EMBEDDED)

            val rows = ExcelReportWriter.buildRows(report)
            repo.writeSummary(doc, regularFont, boldFont, report, rows)
            // Details start on a fresh page after the summary.
            doc.add(AreaBreak())
            repo.writeDetails(doc, regularFont, boldFont, rows)
            doc.close()

            Result.success(file)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while closing is swallowed, so the original exception is the one reported.
            runCatching { pdfDoc?.close() }
            partial?.delete()
            Result.failure(e)
        }

        result.onSuccess { file ->
            viewModel._reportState.value = PdfGenerated(report, file)
            viewModel.setErrorMessage("PDF файл создан")
        }
        result.onFailure { error ->
            viewModel._reportState.value = Success(report)
            viewModel.setErrorMessage("Ошибка создания PDF: ${error.message}")
        }
    }
}
