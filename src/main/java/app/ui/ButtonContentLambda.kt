/*
 * Composable that draws nothing of its own and only calls EmptyContentLambda.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun ButtonContentLambda() {
    EmptyContentLambda()
}
