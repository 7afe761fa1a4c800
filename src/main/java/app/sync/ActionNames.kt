package app.sync

/** The names SessionStateFactory gives the end of an idle time and of a pause. */
typealias EndIdleAction = EndIdle
typealias EndPauseAction = EndPause
