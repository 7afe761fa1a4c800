/*
 * Lays out one compact row: a label that takes all spare width, then a confirm button and a
 * dismiss icon button at the end. The click handlers are passed in, and the button contents come
 * from PhotoSessionHolder.
 */
package app.curator.photos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Строка: подпись с весом 1, кнопка действия и кнопка закрытия.
 */
class WeightedRowContent(
    val label: String,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Padding is 12dp at the start and 4dp on the other three sides, which keeps the icon
        // button close to the end edge.
        Row(
            modifier = Modifier
                .padding(12.dp, 4.dp, 4.dp, 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the text fill only the width left after the two buttons are measured,
            // so a long label wraps instead of pushing the buttons out of the row.
            Text(
                text = label,
                modifier = Modifier.weight(1.0f),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.labelMedium
            )
            OutlinedButton(
                onClick = onConfirm,
                content = PhotoSessionHolder.actionButtonContent
            )
            // Dismiss only calls onDismiss; whether the row goes away is decided by the caller.
            IconButton(
                onClick = onDismiss,
                content = PhotoSessionHolder.dismissIconContent
            )
        }
    }
}
