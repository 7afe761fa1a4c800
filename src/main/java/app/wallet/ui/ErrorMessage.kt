package app.wallet.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Accent of the wallet screens' main buttons and highlights. */
val WalletAccent: Color = Color(0xFF2E7D32)

/** A refused request's message, in the error colour, under a sheet's fields. */
@Composable
internal fun ErrorMessage(message: String) {
    Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
}
