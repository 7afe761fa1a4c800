/*
 * Holds the running counters of a started shift as a ShiftState and renders them as HH:MM:SS text.
 * Pause and idle are tracked separately, each with a start time, a current span and a total.
 */
package app.shift

data class Active(
    val shiftId: String,
    val startTime: Long,
    val elapsedSeconds: Long,
    val isPaused: Boolean,
    val pauseStartTime: Long?,
    val pauseSeconds: Long, // Текущая пауза
    val totalPauseSeconds: Long, // Общая пауза
    val isIdle: Boolean,
    val idleStartTime: Long?,
    val idleSeconds: Long,
    val totalIdleSeconds: Long,
    val idleReason: String?,
    val pauseReason: String?, // Причина паузы
) : ShiftState() {
    /** A shift that has just started: no time counted, no pause or idle time (ShiftStartCoroutine). */
    constructor(shiftId: String, startTime: Long) :
        this(shiftId, startTime, 0, false, null, 0, 0, false, null, 0, 0, null, null)

    val id: String get() = shiftId

    fun formatWorkTime(): String {
        // Work time is elapsed minus both total and current pause, floored at zero; e.g. 3700
        // elapsed, 600 total and 100 current gives 3000, shown as 00:50:00.
        val work = (elapsedSeconds - totalPauseSeconds - pauseSeconds).coerceAtLeast(0)
        return "%02d:%02d:%02d".format(work / 3600, (work % 3600) / 60, work % 60)
    }

    fun formatElapsed(): String = "%02d:%02d:%02d".format(
        elapsedSeconds / 3600,
        (elapsedSeconds % 3600) / 60,
        elapsedSeconds % 60,
    )

    fun formatTotalPause(): String = "%02d:%02d:%02d".format(
        totalPauseSeconds / 3600,
        (totalPauseSeconds % 3600) / 60,
        totalPauseSeconds % 60,
    )
}
