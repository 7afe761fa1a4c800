/*
 * Supplies composable content that places a SnackbarHost for the given host state; every caseIndex
 * value, including ones past 2, renders that same host.
 */
package app.driver.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ComposableContentLambda(
    val host: SnackbarHostState,
    val caseIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 -> SnackbarHost(host)
            1 -> SnackbarHost(host)
            2 -> SnackbarHost(host)
            else -> SnackbarHost(host)
        }
    }
}
