/*
 * Row content for a retry button showing a single Russian "retry" text label.
 */
package app.support.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.RetryButtonContent() {
    Text("Повторить")
}
