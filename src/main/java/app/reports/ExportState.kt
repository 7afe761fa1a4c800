package app.reports

/**
 * The reports screen's state: nothing yet, loading, an error, or a loaded report ([Success]) that may
 * be being exported ([GeneratingExcel], [GeneratingPdf]) or exported ([ExcelGenerated], [PdfGenerated]).
 */
sealed class ExportState {
    /** Before the first report is asked for. */
    object Idle : ExportState()

    /** The report is being loaded. */
    object Loading : ExportState()
}

/** The name the reports jobs use for [Success]. */
typealias ExportSuccess = Success
