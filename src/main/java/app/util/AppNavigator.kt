package app.util

/** Small helpers of the screens' navigation arguments. */
object AppNavigator {
    /** [value] kept within [min]..[max] (a number of teams from a kit or a slider). */
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
