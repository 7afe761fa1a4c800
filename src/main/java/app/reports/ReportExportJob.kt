/*
 * Builds a four-sheet Excel workbook from a successful report and publishes progress through the
 * view model's report state. The state moves to GeneratingExcel first, then to ExcelGenerated with
 * the file on success, or back to Success on an exception, with a message set in both cases.
 */
package app.reports

import app.work.repository.ExcelReportWriter
import com.talvitor.work.presentation.screens.reports.ReportsViewModel
import java.io.File
import java.io.FileOutputStream
import org.dhatim.fastexcel.Workbook

/**
 * Формирует Excel-файл отчёта и сообщает о результате
 */
internal suspend fun ReportsViewModel.reportExportJob(context: Success) {
    val report = context.report
    _reportState.value = GeneratingExcel(report)

    // Any Exception from naming, opening or writing becomes a failure result, so the state does
    // not stay at GeneratingExcel.
    val result = try {
        // Every colon becomes a dash, e.g. a period value containing 10:00 gives 10-00 in the file
        // name.
        val fileName =
            "EXAMPLE_otchet_${report.periodStart}_${report.periodEnd}.xlsx"
                .replace(":", "-")

        val file = File(
            reportRepository.context.getExternalFilesDir(null),
            fileName
        )

        // use closes the stream even if a writer throws; finish must run before the close to
        // complete the workbook.
        FileOutputStream(file).use { outputFilename ->
            val workbook = Workbook(outputFilename, "Talvitor Work", "1.0")

            // Workers are collected once and shared by the summary and per-worker sheets.
            val workers = ExcelReportWriter.collectWorkers(report)

            ExcelReportWriter.writeSummary(
                sheet = workbook.newWorksheet("Сводка"),
                report = report,
                workers = workers
            )

            ExcelReportWriter.writeWorkers(
                sheet = workbook.newWorksheet("По монтажникам"),
                workers = workers
            )

            ExcelReportWriter.writeShifts(
                sheet = workbook.newWorksheet("Смены"),
                entries = report.entries
            )

            ExcelReportWriter.writeDays(
                sheet = workbook.newWorksheet("По дням"),
                entries = report.entries
            )

            workbook.finish()
        }

        Result.success(file)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    result
        .onSuccess { file ->
            _reportState.value = ExcelGenerated(report, file)
            setErrorMessage("Excel файл создан")
        }
        .onFailure { e ->
            _reportState.value = Success(report)
            setErrorMessage("Ошибка создания Excel: ${e.message}")
        }
}
