package app.trackers

/**
 * Tracks one device state for the work constraints: [listeners] get [state] as it changes; the
 * first listener reads it ([readState]) and starts the tracking, the last one stops it.
 */
abstract class Tracker {
    val lock = Any()
    val listeners = LinkedHashSet<Any>()
    var state: Any? = null

    abstract fun readState(): Any?

    abstract fun startTracking()

    abstract fun stopTracking()
}
