/*
 * Holds two reusable composable content lambdas: a retry button label that runs in a row scope,
 * and a full-width padded lazy-list item that centres a small progress spinner.
 */
package app.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each val holds one lambda instance, so every call site reuses that same object.
 */
internal object RetryButtonLambda {
    // Label of the retry text button
    val retryLabel: @Composable RowScope.() -> Unit = {
        Text("Повторить")
    }

    // Loading indicator shown as a list item
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            // align works here because the lambda runs inside Box's scope, which centres the 24 dp
            // spinner.
            CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.Center))
        }
    }
}
