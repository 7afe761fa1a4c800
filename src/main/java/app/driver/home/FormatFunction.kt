/*
 * Five fixed formatters share one class. The constructor is private, so the companion instances
 * are the only ones, and each picks its branch by kind.
 */
package app.driver.home

import com.talvitor.work.data.remote.dto.driver.RoutePointOutDto

private class FormatFunction private constructor(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            // Casts without a check, so null or a non-String throws. For example, " ab c " becomes
            // "AB C".
            3 -> (value as String).trim().uppercase()
            else -> {
                // Joins latitude and longitude with a comma and no space.
                val point = value as RoutePointOutDto
                "${point.latitude},${point.longitude}"
            }
        }

    companion object {
        val NOOP_BOOLEAN = FormatFunction(kind = 0)
        val NOOP_TEXT = FormatFunction(kind = 1)
        val NOOP_TEXT_TWO = FormatFunction(kind = 2)
        val UPPERCASE_TEXT = FormatFunction(kind = 3)
        val COORDINATES_TEXT = FormatFunction(kind = 4)
    }
}
