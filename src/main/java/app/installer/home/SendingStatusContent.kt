package app.installer.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Shows how many snapshots still wait to be sent.
 *
 * @param pendingCount Number of snapshots waiting to be sent.
 * @param snapshotCount Number of them waiting to be bound to a shift.
 */
@Composable
internal fun SendingStatusContent(pendingCount: Int, snapshotCount: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Always shown, even at zero.
        Text("Ждут отправки: $pendingCount")

        // snapshotCount is part of pendingCount. For example, 5 pending with 2 unbound gives "Ждут
        // отправки: 5" and "Из них 2 …". With none unbound, the line is hidden.
        if (snapshotCount > 0) {
            Text(
                "Из них $snapshotCount ждут привязки к смене — приложение подберёт её само, как только появится сеть."
            )
        }

        Text(
            "Снимки хранятся на телефоне и никуда не пропадут. Отправка идёт в фоне и продолжится при появлении интернета.",
            style = MaterialTheme.typography.bodySmall
        )
    }
}
