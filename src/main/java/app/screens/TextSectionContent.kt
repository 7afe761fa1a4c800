/*
 * Draws one half of an IconLabel: kind 0 shows its label text, and any other kind shows its icon
 * with no description.
 */
package app.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TextSectionContent(private val section: IconLabel, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Text(section.label)
            else -> Icon(imageVector = section.icon, contentDescription = null)
        }
    }
}
