/*
 * Keeps every argument for ScreenComposables.screenContent and passes them on when invoked during
 * composition, so the screen content can be handed around as one value. The nine fields are
 * forwarded in constructor order.
 */
package app.reports

import androidx.compose.runtime.Composable

internal class ScreenContentLambda(
    private val title: String,
    private val subtitle: String,
    private val amount: Double,
    private val options: Set<*>,
    private val onSelect: (Any?) -> Unit,
    private val onChange: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val onConfirm: (Any?) -> Unit,
    private val onValidate: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ScreenComposables
            .screenContent(
                title,
                subtitle,
                amount,
                options,
                onSelect,
                onChange,
                onDismiss,
                onConfirm,
                onValidate
            )
    }
}
