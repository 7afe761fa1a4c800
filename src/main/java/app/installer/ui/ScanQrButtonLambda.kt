/*
 * Provides the row content for the button that scans a foreman's QR code: a 20 dp scanner icon, an
 * 8 dp gap and the label.
 */
package app.installer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner

/**
 * Содержимое кнопки сканирования QR-кода бригадира.
 */
internal object ScanQrButtonLambda {
    /**
     * The RowScope receiver matches a Button content slot, which lays children out in a row. A
     * null content description makes accessibility services skip the icon and read only the label.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.QrCodeScanner, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("Сканировать QR бригадира")
    }
}
