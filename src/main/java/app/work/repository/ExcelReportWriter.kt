package app.work.repository

import android.content.Context
import app.reports.WorkerAgg
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.element.Table
import com.talvitor.work.data.models.ShiftReport
import com.talvitor.work.data.models.ShiftReportEntry
import com.talvitor.work.data.remote.api.ReportApi
import org.dhatim.fastexcel.Worksheet

/**
 * The curator's shift reports (DI case 74): loads a period's report over [ReportApi] and lays it out,
 * as xlsx sheets (the companion's writers, used by the Excel export) and as PDF pages (summary and
 * details, used by the PDF export).
 */
class ExcelReportWriter(val context: Context, val api: ReportApi) {

    suspend fun loadReport(
        startDate: String,
        endDate: String,
        userId: String?,
        role: String?,
        siteObjectId: String?,
        foremanId: String?,
    ): Result<ShiftReport> = apiResult { api.getShiftReport(startDate, endDate, userId, role, siteObjectId, foremanId) }

    /** The PDF's first page: title, period, totals and one line per worker. */
    fun writeSummary(doc: Document, regularFont: PdfFont, boldFont: PdfFont, report: ShiftReport, rows: List<List<String>>) {
        doc.add(Paragraph("Отчет по сменам").setFont(boldFont).setFontSize(18f))
        doc.add(Paragraph("Период: ${report.periodStart} — ${report.periodEnd}").setFont(regularFont).setFontSize(11f))
        doc.add(
            Paragraph("Смен: ${rows.size}   Часов: ${"%.1f".format(report.totalWorkHours)}   Сумма: ${"%.0f ₽".format(report.totalAmount)}")
                .setFont(boldFont).setFontSize(12f)
        )
        val table = Table(floatArrayOf(4f, 1f, 2f, 2f, 2f, 2f, 2f, 2f)).useAllAvailableWidth().setFont(regularFont).setFontSize(9f)
        WORKER_HEADER.forEach { table.addHeaderCell(Paragraph(it).setFont(boldFont).setFontSize(9f)) }
        collectWorkers(report).forEach { w -> workerCells(w).forEach { table.addCell(it) } }
        doc.add(table)
    }

    /** The PDF's detail pages: one row per shift (the rows of [buildRows]). */
    fun writeDetails(doc: Document, regularFont: PdfFont, boldFont: PdfFont, rows: List<List<String>>) {
        doc.add(Paragraph("Смены").setFont(boldFont).setFontSize(14f))
        val table = Table(floatArrayOf(2f, 4f, 3f, 2f, 2f, 2f, 2f, 3f, 2f, 2f)).useAllAvailableWidth().setFont(regularFont).setFontSize(8f)
        SHIFT_HEADER.forEach { table.addHeaderCell(Paragraph(it).setFont(boldFont).setFontSize(8f)) }
        rows.forEach { row -> row.forEach { table.addCell(it) } }
        doc.add(table)
    }

    companion object {
        private val WORKER_HEADER = listOf("Монтажник", "Смен", "Работа", "Пауза", "Обед", "Перекур", "Простой", "Сумма, ₽")
        private val SHIFT_HEADER = listOf("Дата", "Сотрудник", "Объект", "Общее", "Работа", "Пауза", "Простой", "Причина простоя", "Ставка, ₽/ч", "Сумма, ₽")

        private fun hours(seconds: Long): String = ShiftReportEntry.formatSeconds(seconds)

        private fun name(e: ShiftReportEntry): String = e.userFullName ?: e.userName

        private fun workerCells(w: WorkerAgg): List<String> = listOf(
            w.name, w.shifts.toString(), hours(w.workSeconds), hours(w.pauseSeconds), hours(w.lunchSeconds),
            hours(w.breakSeconds), hours(w.idleSeconds), "%.0f".format(w.amount),
        )

        /** One text row per shift, in the report's order: the PDF's details. */
        fun buildRows(report: ShiftReport): List<List<String>> = report.entries.map { e ->
            listOf(
                e.shiftDate, name(e), e.objectName.orEmpty(), e.formattedTotalTime, e.formattedWorkTime,
                e.formattedPauseTime, e.formattedIdleTime, e.idleReason.orEmpty(), "%.0f".format(e.hourlyRate), "%.0f".format(e.totalAmount),
            )
        }

        /** The report's shifts summed per worker, in order of first appearance. */
        fun collectWorkers(report: ShiftReport): List<WorkerAgg> =
            report.entries.groupBy { it.userId }.map { (userId, list) ->
                WorkerAgg(
                    userId, name(list.first()), list.size, list.sumOf { it.workSeconds }, list.sumOf { it.pauseSeconds },
                    list.sumOf { it.lunchSeconds }, list.sumOf { it.smokeBreakSeconds }, list.sumOf { it.idleSeconds },
                    list.sumOf { it.totalAmount }, list,
                )
            }

        /** Sheet "Сводка": the period, the totals, then the per-worker lines. */
        fun writeSummary(sheet: Worksheet, report: ShiftReport, workers: List<WorkerAgg>) {
            sheet.value(0, 0, "Отчет по сменам")
            sheet.style(0, 0).bold().set()
            sheet.value(1, 0, "Период")
            sheet.value(1, 1, "${report.periodStart} — ${report.periodEnd}")
            sheet.value(2, 0, "Смен")
            sheet.value(2, 1, report.totalShifts)
            sheet.value(3, 0, "Часов")
            sheet.value(3, 1, report.totalWorkHours)
            sheet.value(4, 0, "Сумма, ₽")
            sheet.value(4, 1, report.totalAmount)
            sheet.value(5, 0, "Сотрудников")
            sheet.value(5, 1, workers.size)
            sheet.width(0, 30.0)
            sheet.width(1, 25.0)
        }

        /** Sheet "По монтажникам": one row per worker with the time split and the amount. */
        fun writeWorkers(sheet: Worksheet, workers: List<WorkerAgg>) {
            header(sheet, WORKER_HEADER)
            workers.forEachIndexed { i, w ->
                val r = i + 1
                sheet.value(r, 0, w.name)
                sheet.value(r, 1, w.shifts)
                listOf(w.workSeconds, w.pauseSeconds, w.lunchSeconds, w.breakSeconds, w.idleSeconds)
                    .forEachIndexed { k, s -> sheet.value(r, 2 + k, hours(s)) }
                sheet.value(r, 7, w.amount)
            }
            sheet.width(0, 30.0)
        }

        /** Sheet "Смены": one row per shift. */
        fun writeShifts(sheet: Worksheet, entries: List<ShiftReportEntry>) {
            header(sheet, SHIFT_HEADER)
            entries.forEachIndexed { i, e ->
                val r = i + 1
                sheet.value(r, 0, e.shiftDate)
                sheet.value(r, 1, name(e))
                sheet.value(r, 2, e.objectName.orEmpty())
                sheet.value(r, 3, e.formattedTotalTime)
                sheet.value(r, 4, e.formattedWorkTime)
                sheet.value(r, 5, e.formattedPauseTime)
                sheet.value(r, 6, e.formattedIdleTime)
                sheet.value(r, 7, e.idleReason.orEmpty())
                sheet.value(r, 8, e.hourlyRate)
                sheet.value(r, 9, e.totalAmount)
            }
            sheet.width(1, 30.0)
            sheet.width(2, 25.0)
        }

        /** Sheet "По дням": per day the shifts, the workers, the work hours and the amount. */
        fun writeDays(sheet: Worksheet, entries: List<ShiftReportEntry>) {
            header(sheet, listOf("Дата", "Смен", "Сотрудников", "Часов", "Сумма, ₽"))
            entries.groupBy { it.shiftDate }.toSortedMap().entries.forEachIndexed { i, (day, list) ->
                val r = i + 1
                sheet.value(r, 0, day)
                sheet.value(r, 1, list.size)
                sheet.value(r, 2, list.map { it.userId }.distinct().size)
                sheet.value(r, 3, list.sumOf { it.workHours })
                sheet.value(r, 4, list.sumOf { it.totalAmount })
            }
        }

        private fun header(sheet: Worksheet, titles: List<String>) {
            titles.forEachIndexed { c, t ->
                sheet.value(0, c, t)
                sheet.style(0, c).bold().set()
            }
        }
    }
}
