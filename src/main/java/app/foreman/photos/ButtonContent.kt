/*
 * Builds the row content for a button from an integer kind. Kind 0 shows a back arrow, an 8 dp gap
 * and a label. Any other kind, negatives included, shows only a label.
 */
package app.foreman.photos

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun buttonContent(kind: Int): @Composable RowScope.() -> Unit =
    {
        when (kind) {
            0 -> {
                // The null description leaves the icon unannounced, so the Text beside it carries
                // the meaning.
                Icon(
                    Icons.Default.ArrowBack,
                    modifier = Modifier.size(18.dp),
                    contentDescription = null,
                )
                // Keeps the icon and the label 8 dp apart inside the row.
                Spacer(Modifier.width(8.dp))
                Text("Отклонить")
            }
            else -> Text("Отмена")
        }
    }
