/*
 * Passes two callbacks to one of two shared action layouts: kind 0 uses AddIcons.ActionButtons and
 * any other kind uses ReadAcceptActions.
 */
package app.accounts

import androidx.compose.runtime.Composable
import app.tools.ui.AddIcons

class DelegatingContent(
    private val kind: Int,
    private val topContent: () -> Unit,
    private val bottomContent: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AddIcons.ActionButtons(topContent, bottomContent)
            else -> app.ui.form.ReadAcceptActions(topContent, bottomContent)
        }
    }
}
