package app.wallet.ui

import androidx.compose.ui.graphics.Color
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Money text of the wallet screens: "12 500 ₽", "99,50 ₽" (kopecks only when there are any). */
object ErrorStatus {
    /** Accent of the act rows' icon tiles. */
    val accent: Color = WalletAccent

    /** Tint of the system's measurement. */
    val systemTint: Color = InfoAccent

    /** Tint of the hour-based earnings. */
    val hoursColor: Color = InfoAccent

    /** A number with spaces between thousands and at most two decimals: "10 500", "10,5". */
    fun formatNumber(value: Double): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' '; decimalSeparator = ',' }
        return DecimalFormat("#,##0.##", symbols).format(value)
    }

    fun formatAmount(amount: Double): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' '; decimalSeparator = ',' }
        val pattern = if (Math.round(amount * 100) % 100 == 0L) "#,##0" else "#,##0.00"
        return DecimalFormat(pattern, symbols).format(amount) + " ₽"
    }
}
