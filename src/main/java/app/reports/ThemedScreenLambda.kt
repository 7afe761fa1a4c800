/*
 * Keeps an amount and a callback so that ScreenComposables.themedScreen can be invoked later from
 * composition.
 */
package app.reports

import androidx.compose.runtime.Composable

internal class ThemedScreenLambda(
    private val amount: Double,
    private val onAction: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        ScreenComposables.themedScreen(amount, onAction)
    }
}
