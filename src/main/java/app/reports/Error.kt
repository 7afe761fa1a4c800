package app.reports

/** Ошибка */
data class Error(val message: String) : ExportState()
