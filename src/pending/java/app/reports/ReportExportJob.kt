package app.reports

import app.work.repository.ExcelReportWriter
import com.talvitor.work.presentation.screens.reports.ReportsViewModel
import java.io.File
import java.io.FileOutputStream
import xlsx.XlsxWorkbook

/**
 * Формирует Excel-файл отчёта и сообщает о результате
 */
internal suspend fun ReportsViewModel.reportExportJob(context: Success) {
    val report = context.report
    // Published before any file I/O so the UI can show progress.
    cFilter.value = GeneratingExcel(report)

    val result = try {
        // Colons become dashes because many file systems reject them, so "10:00" becomes "10-00".
        val fileName =
            "EXAMPLE_otchet_${report.periodStart}_${report.periodEnd}.xlsx"
                .replace(":", "-")

        // If getExternalFilesDir returns null, File treats fileName as a relative path.
        val file = File(
            reportRepository.context.getExternalFilesDir(null),
            fileName
        )

        FileOutputStream(file).use { outputFilename ->
            val workbook = XlsxWorkbook(outputFilename)

            // Workers are collected once and shared by the summary and per-worker sheets.
            val workers = ExcelReportWriter.collectWorkers(report)

            ExcelReportWriter.writeSummary(
                sheet = workbook.addSheet("Сводка"),
                report = report,
                workers = workers
            )

            ExcelReportWriter.writeWorkers(
                sheet = workbook.addSheet("По монтажникам"),
                workers = workers
            )

            ExcelReportWriter.writeShifts(
                sheet = workbook.addSheet("Смены"),
                entries = report.entries
            )

            ExcelReportWriter.writeDays(
                sheet = workbook.addSheet("По дням"),
                entries = report.entries
            )

            // finish must run inside use, before the stream closes.
            workbook.finish()
        }

        Result.success(file)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    result
        .onSuccess { file ->
            cFilter.value = ExcelGenerated(report, file)
            showMessage("Excel файл создан")
        }
        .onFailure { e ->
            cFilter.value = Success(report)
            showMessage("Ошибка создания Excel: ${e.message}")
        }
}
