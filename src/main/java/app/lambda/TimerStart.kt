package app.lambda

/** When the coordinator's header timer started counting (0 until its first composition). */
var timerStartMillis: Long = 0L
