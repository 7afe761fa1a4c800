/*
 * Places two summary tiles side by side, for open requests and for routes underway, each showing a
 * value text supplied by the caller.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SummaryRows(
    openedText: String,
    routeText: String,
) {
    // Both tiles have weight 1f, so they split the row width equally after the 8dp gap; the
    // LazyItemScope receiver means this can only be called inside a lazy list item.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle(
            text = "Заявок открыто",
            value = openedText,
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier.weight(1f),
        )
        SectionTitle(
            text = "Маршрутов идёт",
            value = routeText,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.weight(1f),
        )
    }
}
