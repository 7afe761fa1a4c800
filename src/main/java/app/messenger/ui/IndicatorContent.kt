/*
 * Draws the support icon at the given size.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable

@Composable
fun IndicatorContent(size: Float) {
    SupportIcon(size)
}
