package app.analytics.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * value and sub may be null; toString prints the shorter label Tile.
 */
internal data class StatTile(val label: String, val value: String?, val sub: String?, val icon: ImageVector) {
    override fun toString(): String = "Tile(label=$label, value=$value, sub=$sub, icon=$icon)"
}
