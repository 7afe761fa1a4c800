package units

import androidx.compose.ui.unit.Constraints

/** Reads packed layout constraints; an unbounded maximum is Int.MAX_VALUE. */
object ConstraintsFunctions {
    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
}
