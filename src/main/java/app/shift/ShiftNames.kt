package app.shift

/** The helpers the shift's first-commit steps name without an import (ShiftStartCoroutine). */
typealias PresentationUtils = utils.PresentationUtils
typealias ShiftStatusWidget = app.widget.shift.ShiftStatusWidget
