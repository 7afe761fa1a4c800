/*
 * Value holder pairing a stroke width with a brush, with equality, hashing and text form defined
 * over both fields; width comparison and formatting go through c1.e_2 helpers instead of plain
 * float operations.
 */
package app.ui3

class BorderStroke(val width: Float, brush: p0.Y_2) {
    val brush: p0.p_2 = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BorderStroke) {
            return false
        }
        if (!c1.e_2.a(width, other.width)) {
            return false
        }
        if (brush != other.brush) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = width.hashCode() * 31
        return brush.hashCode() + result
    }

    override fun toString(): String {
        return "BorderStroke(width=" + c1.e_2.b(width) + ", brush=" + brush + ")"
    }
}
