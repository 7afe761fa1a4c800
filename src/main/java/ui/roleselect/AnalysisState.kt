package ui.roleselect

/** Sent once the chosen role is stored (and sent to the server, or not); the screen opens that role's home. */
object AnalysisState
