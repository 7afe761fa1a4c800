/*
 * Holds a category's colour, key, label and icon, and compares instances by all four fields.
 */
package app.camera

class CategoryInfo(
    val color: androidx.compose.ui.graphics.Color,
    val key: String,
    val label: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategoryInfo) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (color != other.color) {
            return false
        }
        return true
    }

    /**
     * Folds key, label, icon and color in that order with multiplier 31. These are the same fields
     * equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + label.hashCode()
        result = result * 31 + icon.hashCode()
        return result * 31 + color.hashCode()
    }

    override fun toString(): String =
        "CategoryInfo(key=$key, label=$label, icon=$icon, color=$color)"
}
