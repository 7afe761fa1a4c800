/*
 * Composable wrapper that passes every parameter unchanged to MessageCard, adding no layout or
 * state.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FieldContentLambda(
    label: String,
    value: String,
    keyboard: String,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    onValueChange: () -> Unit,
    trailingIcon: (() -> Unit)?,
    hasSupportingText: Boolean,
    isError: Boolean,
    leadingIcon: (@Composable RowScope.() -> Unit)?,
) {
    // Arguments go by position, so MessageCard's parameter order must match this list exactly.
    MessageCard(label, value, keyboard, modifier, enabled, readOnly, onValueChange, trailingIcon, hasSupportingText, isError, leadingIcon)
}
