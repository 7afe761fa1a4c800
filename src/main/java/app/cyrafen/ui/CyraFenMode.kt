package app.cyrafen.ui

/** What the shift-administration sheet shows: its menu, the edit form, the reopen form or the audit trail. */
enum class CyraFenMode { MENU, EDIT, REOPEN, AUDIT }

/** The sheet's mode by the name the shared state setters use. */
typealias ToolIssueState = CyraFenMode
