package com.talvitor.work.curator

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.waitForText
import java.io.File
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J22: the curator loads the shift report of the last days and exports it as an Excel workbook and as a PDF. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ReportsJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000007")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun exported(ext: String): File? =
        compose.activity.getExternalFilesDir(null)?.listFiles()?.firstOrNull { it.name.endsWith(".$ext") }

    @Test
    fun curatorExportsShiftReportAsExcelAndPdf() {
        compose.waitForText("Ждут проверки")
        compose.onNodeWithText("Отчёты").performScrollTo().performClick()
        compose.waitForText("Отчеты по сменам")

        // installer2's two seeded shifts of 2 hours, then priced at the chosen 600 ₽/h.
        compose.onNodeWithText("Сформировать отчет").performClick()
        compose.waitForText("Сводка по монтажникам")
        compose.onNodeWithText("600 ₽/час").performClick()
        compose.waitForText("2400 ₽")

        compose.onNodeWithText("Excel").performClick()
        compose.waitUntil(10_000) { exported("xlsx") != null }
        compose.waitForText(".xlsx")
        ZipFile(exported("xlsx")!!).use { zip ->
            val xml = { name: String -> DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(zip.getInputStream(zip.getEntry(name))) }
            val sheets = xml("xl/workbook.xml").getElementsByTagName("sheet")
            assertEquals(listOf("Сводка", "По монтажникам", "Смены", "По дням"), (0 until sheets.length).map { sheets.item(it).attributes.getNamedItem("name").nodeValue })
            val strings = xml("xl/sharedStrings.xml").documentElement.textContent
            assertTrue(strings, strings.contains("Отчет по сменам") && strings.contains("Монтажник 2"))
        }

        compose.onNodeWithText("PDF").performClick()
        compose.waitUntil(10_000) { exported("pdf") != null }
        compose.waitForText(".pdf")
        Loader.loadPDF(exported("pdf")!!).use { pdf ->
            assertTrue(pdf.numberOfPages >= 2)
            val text = PDFTextStripper().getText(pdf)
            assertTrue(text, text.contains("Отчет по сменам") && text.contains("Монтажник 2") && text.contains("2400"))
        }
    }
}
