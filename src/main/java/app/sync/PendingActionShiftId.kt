package app.sync

/** The shift that a queued action belongs to, or null for an action that names none (a start, a task, a tool…). */
fun PendingAction.shiftId(): String? = when (this) {
    is FinishShift -> shiftId
    is StartPause -> shiftId
    is EndPause -> shiftId
    is StartIdle -> shiftId
    is EndIdle -> shiftId
    is StartBreak -> shiftId
    is EndBreak -> shiftId
    is UploadPhoto -> shiftId
    else -> null
}
