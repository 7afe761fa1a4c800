/*
 * Draws the body of a link card: an icon, a caption, the current link text and, while a link
 * exists, a button that removes it. Both values are MutableStates owned by the caller. Clearing
 * them here therefore recomposes this row and any other code that reads the same states.
 */
package app.toolkit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class LinkToolCardContent(
    private val linkUrl: MutableState<String?>,
    private val linkText: MutableState<String?>,
) {
    @Composable
    operator fun invoke(
        cardScope: ColumnScope,
    ) {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon takes the primary tint only while linkUrl is non-null.
            Icon(
                Icons.Filled.Build, null,
                tint = if (linkUrl.value != null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.size(8.dp))
            // weight(1f) gives the text column the width left over after the icon and the button,
            // so long text is cut by the ellipsis instead of pushing the button off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    "Привязать к инструменту (опц.)",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                // When linkText is null, a fixed placeholder text is shown instead; it wraps to at
                // most two lines, then ends in an ellipsis.
                Text(
                    linkText.value
                        ?: "Не связан — выдача без проверки наличия",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The button is only offered while a link is set
            if (linkUrl.value != null) {
                IconButton(
                    onClick = {
                        linkUrl.value = null
                        linkText.value = null
                    },
                    content = AppColors.linkButtonContent,
                )
            }
        }
    }
}
