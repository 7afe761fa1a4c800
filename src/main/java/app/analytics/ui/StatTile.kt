package app.analytics.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * value and sub may be null; toString prints the shorter label Tile.
 */
data class StatTile(val label: String, val value: String?, val sub: String?, val icon: ImageVector) {
    /** The label and the line under the value by the names the tile card reads them. */
    val title: String get() = label
    val hint: String? get() = sub

    override fun toString(): String = "Tile(label=$label, value=$value, sub=$sub, icon=$icon)"
}
