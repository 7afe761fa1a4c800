/*
 * Wraps an AiSummary call with fixed arguments in a composable lambda that can be invoked later.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun TitledContentLambda(tag: Int?, title: String, modifier: Modifier, active: Boolean): @Composable () -> Unit =
    {
        AiSummary(tag, title, modifier, active)
}
