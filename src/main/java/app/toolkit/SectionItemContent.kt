/*
 * Returns a lazy-list item body that renders a section heading with its item count, picking one of
 * three layouts by kind.
 */
package app.toolkit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.SectionTitle

internal fun SectionItemContent(
    kind: Int,
    sectionTitle: String,
    items: List<*>,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        // Kinds 0 and 1 look the same: an 8.dp gap above SectionHeader with the list size. Kind 2
        // and all other kinds use SectionTitle, with the size followed by different unit words.
        0, 1 -> {
            Spacer(Modifier.height(8.dp))
            SectionHeader(sectionTitle, items.size)
        }
        2 -> SectionTitle(sectionTitle, "${items.size} позиций")
        else -> SectionTitle(sectionTitle, "${items.size} шт")
    }
}
