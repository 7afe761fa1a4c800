/*
 * Renders the inside of a curator photo action button for a numeric action id. Each id gives a
 * fixed label, and ids 0 and 1 also get a leading 18 dp icon. The function keeps no state, and the
 * caller decides which id goes in which button.
 */
package app.curator.photos

import Q.O0_2
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.util.ComposeUiHelpers

// Button contents of the curator photo actions, picked by index.
@Composable
fun PhotoActionButtonContent(
    actionId: Int,
) {
    when (actionId) {
        0 -> {
            // The reject icon is tinted from O0_2.a.current.w, which is read at composition. The
            // approve icon in branch 1 sets no tint.
            androidx.compose.material3.Icon(
                painter = ComposeUiHelpers.getCloseIcon(),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(18.dp),
                tint = O0_2.a.current.w,
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.size(0.dp),
            )
            androidx.compose.material3.Text(text = "Отклонить")
        }

        5 -> {
            androidx.compose.material3.Text(text = "Повторить")
        }

        2 -> {
            androidx.compose.material3.Text(text = "\uD83D\uDC4F Молодец! Поблагодарить монтажника")
        }

        3 -> {
            androidx.compose.material3.Text(text = "Вернуть")
        }

        4 -> {
            androidx.compose.material3.Text(text = "Принять")
        }

        1 -> {
            androidx.compose.material3.Icon(
                painter = ComposeUiHelpers.getCheckIcon(),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(18.dp),
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier.size(0.dp),
            )
            androidx.compose.material3.Text(text = "Одобрить")
        }

        else -> {
            // Any id not listed, negatives included, shows the same retry label as id 5.
            androidx.compose.material3.Text(text = "Повторить")
        }
    }
}
