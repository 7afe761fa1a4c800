package app.wallet.ui

import androidx.compose.ui.graphics.Color

/** The payroll's colours the balance screen names without the theme's import. */
object AppColors {
    val Success: Color = WalletAccent
}
