/*
 * Turns a day entry into one of its numeric fields as a Float, picked by kind, so a shared
 * instance can be passed as a function.
 */
package curator.analytics.ui

import app.remote.dto.AnalyticsDayEntry

internal class FloatSelector(private val kind: Int) : (AnalyticsDayEntry) -> Float {
    companion object {
        val FIRST_COUNT = FloatSelector(0)
        val SECOND_COUNT = FloatSelector(1)
        val FIRST_DURATION = FloatSelector(2)
        val SECOND_DURATION = FloatSelector(3)
    }
    /**
     * Kinds 0, 1 and 2 are matched exactly; 3 and any other value read idle hours.
     */
    override fun invoke(it: AnalyticsDayEntry): Float = when (kind) {
        0 -> it.photos.toFloat()
        1 -> it.shifts.toFloat()
        2 -> it.workHours.toFloat()
        else -> it.idleHours.toFloat()
    }
}
