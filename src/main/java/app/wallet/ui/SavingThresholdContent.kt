/*
 * Passes amount, the enabled flag and both callbacks unchanged to ThresholdSettings.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable

@Composable
fun SavingThresholdContent(
    amount: Double,
    enabled: Boolean,
    onValueChange: (Boolean) -> Unit,
    onAction: () -> Unit,
) {
    ThresholdSettings(amount, enabled, onValueChange, onAction)
}
