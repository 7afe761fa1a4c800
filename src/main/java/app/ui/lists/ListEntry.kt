package app.ui.lists

/** A driver as a picker's list shows him: name, and busy while he carries something. */
typealias ListEntry = app.tools.ui2.TransferDriverDto
