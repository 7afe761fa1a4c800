/*
 * Renders the placeholder for a lazy list with no reports: a faded reports icon centred above the
 * text "Нет отчётов", inside a full-width box with 32 dp padding on every side.
 */
package coordinator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.AppIcons

/**
 * Stored as a lambda with a LazyItemScope receiver rather than a function, so the value itself can
 * be passed as the content of a lazy-list item.
 */
val EmptyReportsItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the icon and announce
            // only the text below. The half-alpha onSurfaceVariant tint draws it fainter than the
            // text.
            Icon(
                imageVector = AppIcons.reports(),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Нет отчётов",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
