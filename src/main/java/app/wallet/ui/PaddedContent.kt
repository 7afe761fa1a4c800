/*
 * Hands scaffold padding to content in two forms: PaddedContent passes the PaddingValues through
 * unchanged, while FillPaddedContent folds them into a full-size modifier for content to apply.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun PaddedContent(
    pad: PaddingValues,
    content: @Composable (PaddingValues) -> Unit,
) {
    content(pad)
}

@Composable
private fun FillPaddedContent(
    padding: PaddingValues,
    content: @Composable (Modifier) -> Unit,
) {
    // fillMaxSize comes before padding, so the insets shrink the content inside the full area.
    content(Modifier.fillMaxSize().padding(padding))
}
